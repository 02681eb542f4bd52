/*
 * Shows the user's own invite code and a paged list of the people they invited, and opens the code
 * entry screen. initData posts "codeforinvite" to get the code, the inviter id and the first page
 * of details. getInviteList posts "detailsforinvite" with an index: pull-to-refresh and the
 * refresh button send 0 and clear the list, and load-more sends the current row count and appends.
 * uploadList turns each detail into a RecyclerViewModel row in the list the adapter shows. The
 * progress dialog and url are created once in initData and reused by every later request.
 */
package com.melranex.hy.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityInviteBinding;
import com.melranex.hy.model.InviteModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MelranexInviteActivity extends MelranexBaseActivity{
    private ActivityInviteBinding binding;
    private InviteModel inviteModel;
    private MelranexAlertProgressDialog progress;
    /**
     * The adapter holds this same list, so it is only cleared and appended to, never replaced.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    private String url;
    /**
     * Becomes 1 after the first load, then the requested index plus one after each later list
     * load.
     */
    private int gIndex = 0;
    /**
     * Loaded from "beinvitedby", replaced by the name returned from the code entry screen, and
     * passed back to that screen as its "name" extra.
     */
    private String beinvitedbyId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches getClick. The entry screen sets RESULT_OK only together with an
        // Intent carrying "name".
        if (requestCode == 0 && resultCode == RESULT_OK) {
            beinvitedbyId = data.getStringExtra("name");
        }
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invite);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.setCopyClick(copyClick);
        binding.setRefreshClick(refreshClick);
        binding.setGetClick(getClick);
        binding.setDetailClick(detailClick);

        binding.swipe.setOnLoadListener(new MelranexSwipeRefreshlayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The row count becomes the index: with 20 rows shown, index 20 is requested and
                // the new rows are appended.
                getInviteList(false, recyclerViewModels.size());
            }
        });
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Index 0 with clearing replaces the whole list with the first page.
                getInviteList(true, 0);
            }
        });
        inviteModel = new InviteModel();
        binding.setInvitemodel(inviteModel);
    }

    private void initData() {
        recyclerViewModels = new ArrayList<>();
        // getInviteList calls show() on this same dialog and posts to the url built below, so both
        // must be set before any list request.
        progress = MelranexDelegate.melranexShowProgress(this, "请求中");
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);
        url = String.format("https://%s/oa/service/sale/inviteforuser.aspx", MelranexDelegate.getIP());

        JSONObject object = new JSONObject();
        try {
            object.put("method", "codeforinvite");
            object.put("userid", MelranexDelegate.userId);
            object.put("app", "HY");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url)
                .upRequestBody(MelranexDelegate.getRequestBody(object))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = "";
                        String invitecode = "";
                        // An empty default means a missing "details" key yields no rows. The list
                        // is still cleared and the adapter notified.
                        JSONArray details = new JSONArray();
                        try {
                            JSONObject resultObject = new JSONObject(response.body());
                            result = resultObject.getString("result");
                            invitecode = resultObject.getString("invitecode");
                            beinvitedbyId = resultObject.getString("beinvitedby");
                            details = resultObject.getJSONArray("details");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("ok")) {
                            inviteModel.setInviteCode(invitecode);
                            // The first page replaces the list, though it is empty at this point
                            // anyway.
                            uploadList(true, details);
                            gIndex++;
                        } else {
                            ToastUtils.showShort(result);
                        }
                        progress.melranexDialogDismiss();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络错误");
                        progress.melranexDialogDismiss();
                    }
                });
    }

    private void getInviteList(final boolean isClear, final int index) {
        // Reopens the dialog created in initData instead of building a new one.
        progress.show();
        JSONObject object = new JSONObject();
        try {
            object.put("method", "detailsforinvite");
            object.put("invitecode", inviteModel.getInviteCode());
            object.put("app", "HY");
            object.put("index", index);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url)
                .upRequestBody(MelranexDelegate.getRequestBody(object))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = "";
                        JSONArray details = new JSONArray();
                        try {
                            JSONObject resultObject = new JSONObject(response.body());
                            result = resultObject.getString("result");
                            details = resultObject.getJSONArray("details");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("ok")) {
                            uploadList(isClear, details);
                            // For example, a load at index 20 leaves gIndex at 21.
                            gIndex = index;
                            gIndex++;
                        } else {
                            ToastUtils.showShort(result);
                        }
                        // Both the refresh and the load indicators are reset on success and on
                        // error, whichever one started the request.
                        binding.swipe.setRefreshing(false);
                        binding.swipe.setLoading(false);
                        progress.melranexDialogDismiss();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        binding.swipe.setRefreshing(false);
                        binding.swipe.setLoading(false);
                        ToastUtils.showShort("网络错误");
                        progress.melranexDialogDismiss();
                    }
                });
    }


    private void uploadList(boolean isClear, JSONArray details) {
        if (isClear) {
            // Without isClear, the rows are appended after the existing ones.
            recyclerViewModels.clear();
        }
        // These live outside the loop. An item that fails to parse is skipped.
        String invitee = "";
        String time = "";
        // An item {"invitee":"A","time":"T"} becomes a row showing A and T.
        for (int i = 0; i < details.length(); i++) {
            try {
                JSONObject item = details.getJSONObject(i);
                invitee = item.getString("invitee");
                time = item.getString("time");

            } catch (JSONException e) {
                e.printStackTrace();
                continue;
            }
            // The first text is left empty, and the row uses the layout without a left item, with
            // grey right text.
            RecyclerViewModel model = new RecyclerViewModel("", invitee, time, R.layout.recyclerview_noleftitem);
            model.setRightTextColor(Color.parseColor("#7C838C"));
            recyclerViewModels.add(model);
        }
        // The adapter is notified once after the whole batch, even when no row was added.
        adapter.notifyDataSetChanged();
    }

    View.OnClickListener detailClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MelranexInviteActivity.this, MelranexWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.company.example/oa/service/clause/invite.html");
            bundle.putBoolean("visible", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    View.OnClickListener copyClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // An empty code means no code is known yet, so only a toast is shown and the clipboard
            // is left alone.
            if (inviteModel.getInviteCode().equals("")) {
                ToastUtils.showShort("未发现邀请码");
            } else {
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", inviteModel.getInviteCode());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShort("已复制到剪贴板");
            }
        }
    };
    View.OnClickListener getClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MelranexInviteActivity.this, MelranexInputInviteActivity.class);
            // An empty id makes the entry screen build its model with the inviter flag set to
            // false.
            intent.putExtra("name", beinvitedbyId);
            startActivityForResult(intent, 0);
        }
    };
    View.OnClickListener refreshClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Behaves like pull-to-refresh: index 0, and the list is cleared before the first page
            // is added.
            getInviteList(true, 0);
        }
    };
}
