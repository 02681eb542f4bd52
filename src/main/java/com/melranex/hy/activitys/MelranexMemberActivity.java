/*
 * Shows the signed-in user's membership status and opens the purchase, activation,
 * activation-management and purchase-record screens. initView reloads the shared login state from
 * MelranexDelegate, derives the expiry text and status label through checkVipdays, and binds a
 * UserModel and the click listeners to the layout. When the purchase or activation screen returns
 * RESULT_OK, backLogin posts a loginbyother request. On an ok reply it writes the returned days
 * value into the zt_code table of an encrypted jsqlite database under external storage, then
 * reloads the login state and pushes it into the bound model through checkVipdays. This activity
 * reports RESULT_OK to its own caller straight away, without waiting for that request.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityMemberBinding;
import com.melranex.hy.fragments.MelranexUserFragment;
import com.melranex.hy.model.UserModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import jsqlite.Database;

import org.json.JSONException;
import org.json.JSONObject;

/*
会员页面
 */
public class MelranexMemberActivity extends MelranexBaseActivity {
    private ActivityMemberBinding binding;
    private UserModel userModel;
    /**
     * Both are filled by checkVipdays and read when the UserModel is built: userStasus holds the
     * status label and endlineDays the formatted expiry text.
     */
    private String userStasus,endlineDays;
    /**
     * Date-only pattern, so an expiry at any time of day shows just its day in the expiry text.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it sets the content view and the binding; initData is
        // empty.
        initView();
        initData();
    }

    private void initData() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //after buying or activating, refresh the member info
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The buy screen and the activation screen are both started with MEMBER_REQUEST, so either
        // one returning RESULT_OK triggers the refresh; any other result leaves the page as it
        // was.
        if(requestCode == MelranexUserFragment.MEMBER_REQUEST && resultCode == RESULT_OK){
            backLogin();
            // Set at once while backLogin's request is still running, so the caller learns of the
            // change even if the refresh later fails.
            setResult(RESULT_OK);
        }
    }

    //init memberActivity's view
    private void initView(){
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member);

        // Reloads the shared login fields on MelranexDelegate before they are read below.
        MelranexDelegate.getLoginInfo();

        // Runs before userModel exists, so on this call it only fills userStasus and endlineDays,
        // which the constructor then takes.
        checkVipdays(MelranexDelegate.vipDays);
        userModel = new UserModel(MelranexDelegate.userName, endlineDays, MelranexDelegate.isVip,MelranexDelegate.isLogin, MelranexDelegate.headPhoto,userStasus, MelranexDelegate.phoneId);
        userModel.setUrlPhoto(MelranexDelegate.headPhoto);

        binding.setUser(userModel);
        binding.setBuyClick(buyClick);
        binding.setActivationClick(activationClick);
        binding.setActivationManagerClick(activationManagerClick);
        binding.setBuyrecordClick(recordClick);
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    //会员时间
    private void checkVipdays(long vipDays){
        // vipDays is read as epoch milliseconds, and only its date part survives the formatter.
        String vipend = TimeUtils.millis2String(vipDays, formatter);
        endlineDays = String.format("%s 到期",vipend);

        // The label depends only on isVip, not on whether the expiry date has already passed.
        if(MelranexDelegate.isVip){
            userStasus = "掌图助手";
        }else{
            userStasus = "非会员";
        }
        // Null on the first call from initView; on later calls from backLogin the model that the
        // binding holds is updated in place.
        if(userModel != null){
            userModel.setTxtTime(endlineDays);
            userModel.setUserStatus(userStasus);
            userModel.setMember(MelranexDelegate.isVip);
        }
    }

    //购买按钮
    View.OnClickListener buyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent itt = new Intent(MelranexMemberActivity.this, MelranexBuyMemberActivity.class);
            // Started for a result so onActivityResult can refresh membership after a purchase.
            startActivityForResult(itt, MelranexUserFragment.MEMBER_REQUEST);
        }
    };

    //激活按钮
    View.OnClickListener activationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent itt = new Intent(MelranexMemberActivity.this, MelranexMemberActivationActivity.class);
            // Uses the same request code as the buy screen, so a successful activation triggers
            // the same refresh.
            startActivityForResult(itt, MelranexUserFragment.MEMBER_REQUEST);
        }
    };

    //激活管理
    View.OnClickListener activationManagerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent itt = new Intent(MelranexMemberActivity.this, MelranexActivationManagerActivity.class);
            // Started without a result, so returning from activation management triggers no
            // refresh.
            startActivity(itt);
        }
    };

    //会员记录按钮
    View.OnClickListener recordClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent itt = new Intent(MelranexMemberActivity.this, MelranexBuyRecordActivity.class);
            // Also started without a result; viewing records changes nothing here.
            startActivity(itt);
        }
    };

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    //请求异地登录提示 再次登入获取用户信息
    private void backLogin() {
        // Shown before the request; onSuccess and onError each dismiss it.
        final MelranexAlertProgressDialog progress = MelranexDelegate.melranexShowProgress(MelranexMemberActivity.this,"正在更新");
        JSONObject jsonObject = new JSONObject();
        try {
            // If any put fails, the exception is only logged and a partly filled body is still
            // sent.
            jsonObject.put("method","loginbyother");
            jsonObject.put("deviceid", MelranexDelegate.deviceId);
            jsonObject.put("loginid",MelranexDelegate.loginId);
            jsonObject.put("app",MelranexDelegate.getPackage());
            jsonObject.put("devicetype","android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The key-chain database lives in a system folder at the root of external storage.
        String sysPath = String.format("%s/system",Environment.getExternalStorageDirectory().getPath());

        File file = new File(sysPath);
        if (file.exists()) {
            // A plain file in the folder's place is deleted so mkdirs can create the directory; an
            // existing directory is kept.
            if(!file.isDirectory()){
                file.delete();
            }
        }
        if(!file.exists()){
            file.mkdirs();
        }
        final String permissionpath = String.format("%s/sh.keychain",sysPath);

        // The request goes to the host returned by MelranexDelegate.getIP over HTTPS.
        String url = String.format("https://%s/melranex/oa/service/login.aspx",MelranexDelegate.getIP());
        OkGo.<String>post(url)
                .upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String buff = response.body();
                        // These defaults stay in place when the body is not JSON, so the ok check
                        // below fails and nothing is written.
                        JSONObject json = new JSONObject();
                        String result = "";
                        String vipDays = "";
                        try {
                            json = new JSONObject(buff);
                            result = json.getString("result");
                            vipDays = json.getString("days");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if(result.equals("ok")){
                            // Local date and time, written to both currenttime and updatetime.
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日HH:mm:ss");
                            Date curDate = new Date(System.currentTimeMillis());
                            String login = formatter.format(curDate);
                            Database db = null;
                            jsqlite.Stmt stmt = null;
                            try {
                                db = new Database();
                                // The flags do not include SQLITE_OPEN_CREATE, so SQLite will not
                                // create a missing file; the open then throws into the catch below
                                // and nothing is updated.
                                db.open(permissionpath, jsqlite.Constants.SQLITE_OPEN_READWRITE);
                                // Supplies the encryption key before any statement runs; the key
                                // comes from MelranexDelegate.
                                db.key(MelranexDelegate.melranexKeyChain().getBytes());
                                // Only the row whose name equals the package name changes; if no
                                // row matches, step changes nothing.
                                stmt = db.prepare("update zt_code set days = ?,currenttime = ?,updatetime = ? where name = ?");
                                stmt.bind(1, vipDays);
                                stmt.bind(2, login);
                                stmt.bind(3, login);
                                stmt.bind(4, MelranexDelegate.getPackage());
                                stmt.step();

                            } catch (jsqlite.Exception e) {
                                e.printStackTrace();
                            } finally {
                                // The statement is closed before the database, and each close has
                                // its own catch so one failure does not skip the other.
                                if (stmt != null) {
                                    try {
                                        stmt.close();
                                    } catch (jsqlite.Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (db != null) {
                                    try {
                                        db.close();
                                    } catch (jsqlite.Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Runs whether or not the database write succeeded, then pushes the
                            // reloaded values into the bound model.
                            MelranexDelegate.getLoginInfo();
                            checkVipdays(MelranexDelegate.vipDays);
                        }
                        // Dismissed for every successful HTTP response, including a non-ok result,
                        // which shows no message.
                        progress.melranexDialogDismiss();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progress.melranexDialogDismiss();
                        // Only request failures reach here, and the stored data is left unchanged.
                        ToastUtils.showShort("更新失败，请重新登录刷新信息");
                    }
                });
    }
}
