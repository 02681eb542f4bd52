/*
 * Lists the unlock settings as three rows: a password-unlock switch, a fingerprint-unlock switch
 * and an entry to change the password. initData reads the config keys "password" and "needtouchid"
 * to set each switch's state, and one click listener then branches on the row id. Turning password
 * unlock off clears the stored password. The fingerprint switch writes "1" or "0" to "needtouchid"
 * after checking the device through FingerprintIdentify. The change row opens
 * MelranexDeblockIngSetActivity in modify mode. The switch rows update their own item and refresh
 * the adapter, while the password-off path and a successful change close this screen.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ViewRecyclerviewOnlyBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.xuelianx.fingerlib.FingerprintIdentify;
import com.xuelianx.fingerlib.base.BaseFingerprint;

import java.util.ArrayList;

public class MelranexDeblockingActivity extends MelranexBaseActivity
{
    /**
     * Never assigned, so it holds 0; onActivityResult compares against the same field used when
     * starting the change screen.
     */
    private static int REQUEST_MODITYPASSWORD;              //修改密码

    private ViewRecyclerviewOnlyBinding binding;
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;
    private String loginPassword;
    /**
     * Used only when the fingerprint switch is being turned on, to check for hardware and enrolled
     * fingerprints.
     */
    private FingerprintIdentify mFingerprintIdentify;           //指纹识别

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful password change closes this screen as well, so the user returns to whatever
        // opened it.
        if (requestCode == REQUEST_MODITYPASSWORD && resultCode == RESULT_OK)
        {
            finish();
        }
    }

    private void initView()
    {
        NormalModel model = new NormalModel("密码解锁");
        binding = DataBindingUtil.setContentView(this, R.layout.view_recyclerview_only);
        binding.setNormalmodel(model);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    private void initData()
    {
        mFingerprintIdentify = new FingerprintIdentify(getApplicationContext(), new BaseFingerprint.FingerprintIdentifyExceptionListener()
        {
            @Override
            public void onCatchException(Throwable exception)
            {
                //指纹异常不做处理
            }
        });

        // Read once here; the click handler uses this copy, so it reflects the stored password as
        // of when the screen opened.
        loginPassword = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("password");

        String needTouchID = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("needtouchid");

        recyclerViewModels = new ArrayList<>();

        // The first constructor argument is the row id matched in the click handler. Each switch
        // state is kept both as an image and as the rightChoose flag, and the handler reads the
        // flag.
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel("openpassword", "密码解锁", "", R.layout.recyclerview_noleftitem);
        if (loginPassword != null && !loginPassword.equals("")){
            recyclerViewModel.setImgRight(R.mipmap.switch_on);
            recyclerViewModel.setRightChoose(true);
        }else {
            recyclerViewModel.setImgRight(R.mipmap.switch_off);
            recyclerViewModel.setRightChoose(false);
        }
        recyclerViewModels.add(recyclerViewModel);

        recyclerViewModel = new RecyclerViewModel("finger", "指纹解锁", "", R.layout.recyclerview_noleftitem);
        // The fingerprint switch shows on only with a non-empty password and a needtouchid other
        // than "0": "1" gives on, while a missing value or "0" gives off.
        if (loginPassword != null && !loginPassword.equals("")){
            if (needTouchID != null && !needTouchID.equals("0")){
                recyclerViewModel.setImgRight(R.mipmap.switch_on);
                recyclerViewModel.setRightChoose(true);
            }else {
                recyclerViewModel.setImgRight(R.mipmap.switch_off);
                recyclerViewModel.setRightChoose(false);
            }
        }else {
            recyclerViewModel.setImgRight(R.mipmap.switch_off);
            recyclerViewModel.setRightChoose(false);
        }
        recyclerViewModels.add(recyclerViewModel);

        recyclerViewModel = new RecyclerViewModel("password", "修改解锁密码", "", R.layout.recyclerview_noleftitem);
        // This row shows an arrow instead of a switch, and its rightChoose flag is never set.
        recyclerViewModel.setImgRight(R.mipmap.icn_arrow_right_lite);
        recyclerViewModels.add(recyclerViewModel);

        this.adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int position, RecyclerViewModel item)
            {
                if (item.getTxtId().equals("openpassword")){
                    // Only an enabled switch reacts; tapping it while it is off does nothing.
                    if(item.isRightChoose()){            //打开
                        new MelranexAlertDialog(MelranexDeblockingActivity.this)
                                .builder()
                                .setTitle("")
                                .setMessage("是否关闭密码解锁")
                                .setNegativeButton("不", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {

                                    }
                                })
                                .setPositiveButton("好的", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        // An empty string counts as no password in every check
                                        // here and in MelranexDeblockIngSetActivity, so this
                                        // disables password unlock. needtouchid is left unchanged,
                                        // but the fingerprint row reads off whenever the password
                                        // is empty.
                                        MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexDeblockingActivity.this)).updateAppConfigDetail("password", "");

                                        // The screen closes instead of updating its rows.
                                        finish();
                                    }
                                }).show();
                    }
                }
                else if (item.getTxtId().equals("finger"))
                {
                    // Uses the password read in initData; without one, the fingerprint switch
                    // cannot change.
                    if(loginPassword != null && !loginPassword.equals("")){
                        if(item.isRightChoose()){            //打开

                            // Turning fingerprint off needs no device check; the item is updated
                            // in place and the adapter redrawn.
                            item.setRightChoose(false);
                            item.setImgRight(R.mipmap.switch_off);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexDeblockingActivity.this)).updateAppConfigDetail("needtouchid", "0");

                            adapter.notifyDataSetChanged();
                        }else {              //关闭

                            // Turning it on needs hardware support first and then at least one
                            // enrolled fingerprint; "1" is written only when both hold.
                            if (mFingerprintIdentify != null && mFingerprintIdentify.isHardwareEnable()){   //设备支持指纹

                                if (!mFingerprintIdentify.isRegisteredFingerprint()){

                                    new MelranexAlertDialog(MelranexDeblockingActivity.this)
                                            .builder()
                                            .setTitle("提示")
                                            .setMessage("未设置指纹，去设置")
                                            .setNegativeButton("取消", new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View v)
                                                {

                                                }
                                            })
                                            .setPositiveButton("好的", new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(View v)
                                                {
                                                    // Opens the main system settings screen; the switch
                                                    // stays off, and the user must tap it again after
                                                    // enrolling.
                                                    Intent intent=new Intent(Settings.ACTION_SETTINGS);
                                                    startActivity(intent);
                                                }
                                            }).show();
                                }else {

                                    item.setRightChoose(true);
                                    item.setImgRight(R.mipmap.switch_on);
                                    MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexDeblockingActivity.this)).updateAppConfigDetail("needtouchid", "1");

                                    adapter.notifyDataSetChanged();
                                }
                            }else {

                                ToastUtils.showShort("当前手机不支持指纹功能");

                            }
                        }
                    }else {
                        ToastUtils.showShort("请先设置解锁密码");
                    }
                }
                else if (item.getTxtId().equals("password"))
                {
                    // Always opens in modify mode; onActivityResult closes this screen when that
                    // returns RESULT_OK.
                    Intent intent = new Intent(MelranexDeblockingActivity.this, MelranexDeblockIngSetActivity.class);

                    Bundle bundle = new Bundle();
                    bundle.putInt("type", MelranexDeblockIngSetActivity.MODIFYPASSWORD);
                    intent.putExtras(bundle);

                    startActivityForResult(intent,REQUEST_MODITYPASSWORD);
                }
            }
        });
    }
}
