/*
 * Shows the signed-in user's profile and a four-row menu, and opens the screens behind them.
 * onCreateView binds an empty UserModel and the click listeners, builds the menu list, then calls
 * reLoadInfo. reLoadInfo copies the login state held in MelranexDelegate's static fields into
 * userModel and rebinds. open() builds the account-bound listeners: a logged-out user is sent to
 * the login screen for a result. onActivityResult reloads for any result, so logging in or editing
 * the profile refreshes the header.
 */
package com.melranex.hy.fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melranex.hy.R;
import com.melranex.hy.activitys.MelranexActivationManagerActivity;
import com.melranex.hy.activitys.MelranexAppInfoActivity;
import com.melranex.hy.activitys.MelranexAppSettingActivity;
import com.melranex.hy.activitys.MelranexBuyMemberActivity;
import com.melranex.hy.activitys.MelranexEditUserActivity;
import com.melranex.hy.activitys.MelranexImageActivity;
import com.melranex.hy.activitys.MelranexInviteActivity;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.activitys.MelranexMemberActivationActivity;
import com.melranex.hy.activitys.MelranexMemberActivity;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.FragmentUserBinding;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.model.UserModel;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

/**
 * The 我的 tab of the catalog: the user's name, phone, avatar and membership, and the account,
 * membership and app screens. Every screen it opens for a result makes it reload the user.
 */
public class MelranexUserFragment extends Fragment {

    // Result codes of the login and profile screens, and the membership request code.
    public static final int LOGIN_REQUEST = 1, MODIFYUSERNAME_RESULT = 2, LOGINOUT_RESULT = 3, MODIFYPHOTO_RESULT = 4;
    /**
     * Shared by the activation, membership and buy screens, so returning from any of them reloads
     * the user.
     */
    public static final int MEMBER_REQUEST = 5;
    /**
     * Used only by the profile edit screen opened from the header.
     */
    private static final int USER_REQUEST = 6;

    /**
     * Both are set in onCreateView. reLoadInfo writes into them, so it must not run before the
     * view has been created.
     */
    private FragmentUserBinding binding;
    private UserModel userModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user, container, false);
        // Starts with empty texts and both flags false, so the header can be bound now and filled
        // by reLoadInfo at the end of this method.
        userModel = new UserModel("", "", false, false, null, "", "");
        binding.setUser(userModel);
        binding.setHeadClick(headClick);
        binding.setImageClick(imageClick);
        binding.setBuyClick(buyClick);
        // Activation asks for a result and so reloads afterwards. The activation manager passes 0
        // and opens without one.
        binding.setActivationClick(open(MelranexMemberActivationActivity.class, MEMBER_REQUEST));
        binding.setActivationManagerClick(open(MelranexActivationManagerActivity.class, 0));

        ArrayList<RecyclerViewModel> items = new ArrayList<>();
        items.add(new RecyclerViewModel("member", "我的会员", "", R.layout.recyclerview_item));
        items.add(new RecyclerViewModel("invite", "邀请好友", "", R.layout.recyclerview_item));
        items.add(new RecyclerViewModel("setting", "系统设置", "", R.layout.recyclerview_item));
        items.add(new RecyclerViewModel("info", "关于", "", R.layout.recyclerview_item));
        // Every menu row gets the same right arrow and makes it visible.
        for (RecyclerViewModel item : items) {
            item.setImgRight(R.mipmap.icn_arrow_right_lite);
            item.setRightImgVisible(true);
        }
        MelranexRecyclerViewNormalAdapter adapter = new MelranexRecyclerViewNormalAdapter(getActivity(), items);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel item) {
                // Rows are matched by their text id, not their position, so reordering the list
                // does not change what a row opens. An id with no case does nothing.
                switch (item.getTxtId()) {
                    case "member":
                        // open() ignores the View argument, so null is passed here just to reuse
                        // its login check.
                        open(MelranexMemberActivity.class, MEMBER_REQUEST).onClick(null);
                        break;
                    case "invite":
                        open(MelranexInviteActivity.class, 0).onClick(null);
                        break;
                    case "setting":
                        // Settings and About open without the login check and return no result, so
                        // no reload follows them.
                        startActivity(new Intent(getActivity(), MelranexAppSettingActivity.class));
                        break;
                    case "info":
                        startActivity(new Intent(getActivity(), MelranexAppInfoActivity.class));
                        break;
                }
            }
        });
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);
        reLoadInfo();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after every result, whatever the request or result code, including a cancelled
        // login.
        reLoadInfo();
    }

    public void reLoadInfo() {
        // The static fields below are read only after getLoginInfo has run.
        MelranexDelegate.getLoginInfo();
        userModel.setLogin(MelranexDelegate.isLogin);
        userModel.setMember(MelranexDelegate.isVip);
        userModel.setTxtName(MelranexDelegate.userName);
        userModel.setTxtPhone(MelranexDelegate.phoneId);
        userModel.setUrlPhoto(MelranexDelegate.headPhoto);
        // invalidateAll marks the whole layout dirty, so the header is rebound from userModel on
        // the next frame.
        binding.invalidateAll();
    }

    /**
     * A screen that needs the account opens the login screen instead while logged out. A request
     * code above 0 starts it for a result.
     */
    private View.OnClickListener open(final Class<?> screen, final int requestCode) {
        // The login state is checked at click time, not when the listener is built.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MelranexDelegate.isLogin) {
                    startActivityForResult(new Intent(getActivity(), MelranexLoginActivity.class), LOGIN_REQUEST);
                } else if (requestCode > 0) {
                    startActivityForResult(new Intent(getActivity(), screen), requestCode);
                } else {
                    startActivity(new Intent(getActivity(), screen));
                }
            }
        };
    }

    /**
     * Field initialisers run when the fragment is constructed, before onCreateView. This is safe
     * because each listener reads the login state only when it is clicked.
     */
    View.OnClickListener headClick = open(MelranexEditUserActivity.class, USER_REQUEST);

    // The avatar in full screen.
    View.OnClickListener imageClick = open(MelranexImageActivity.class, 0);

    /**
     * Buying uses MEMBER_REQUEST, so the membership badge is reloaded on return.
     */
    View.OnClickListener buyClick = open(MelranexBuyMemberActivity.class, MEMBER_REQUEST);
}
