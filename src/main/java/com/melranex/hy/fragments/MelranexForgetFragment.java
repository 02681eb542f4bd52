/*
 * Drives a password-reset screen that reuses the registration layout. onCreate first loads a
 * stored phone number, device id and login id from an encrypted SQLite file on external storage.
 * onCreateView then builds the bound RegisterModel with that phone and relabels the title and
 * submit button. The code button runs codeHttp, which posts the phone to the SMS service and, on
 * an "ok" reply, starts a 60-second countdown on the shared model. The submit button runs
 * forgetHttp, which posts phone, code and password and, on success, calls hideForget on the
 * hosting MelranexLoginActivity.
 */
package com.melranex.hy.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.base.MelranexFragment;
import com.melranex.hy.databinding.FragmentRegisterBinding;
import com.melranex.hy.model.RegisterModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jsqlite.Constants;
import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexForgetFragment extends MelranexFragment {

    /**
     * Generated binding for fragment_register; it is set in onCreateView and used by the click
     * listeners, so they assume the view already exists.
     */
    private FragmentRegisterBinding binding;

    /**
     * Bound to the layout: holds the phone, code and password text the requests read, plus the
     * visibility flag and the code-button label and state the countdown updates.
     */
    private RegisterModel registerModel;

    /**
     * Set by forgetHttp each time it builds its request.
     */
    private String loginUrl;

    private Button loginBtn;

    /**
     * Set by codeHttp and forgetHttp when a request starts, and dismissed in that request's
     * callbacks.
     */
    private MelranexAlertProgressDialog progress;

    /**
     * Countdown started after a code is sent successfully.
     */
    private CountDownTimer timer;

    @Override
    public void onDestroy() {
        // Cancelled before super so no further onTick or onFinish updates the model after the
        // fragment is gone; null marks that no countdown is pending.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }


    /**
     * Toggles the password field between masked and plain text, using registerModel's flag as the
     * current state and flipping it after the change.
     */
    View.OnClickListener visiableClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //判断密码是否可见
            if (registerModel.isPasswordVisiable()) {
                binding.txtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor back after the last character once the input type has been
                // swapped.
                binding.txtPassword.setSelection(binding.txtPassword.getText().length());
                registerModel.setPasswordVisiable(false);
            }else {
                binding.txtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.txtPassword.setSelection(binding.txtPassword.getText().length());
                registerModel.setPasswordVisiable(true);
            }
        }
    };

    //注册按钮点击事件
    View.OnClickListener registerClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            forgetHttp();
        }
    };

    //验证码点击事件
    View.OnClickListener codeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            codeHttp();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which builds registerModel from phoneId; the fragment
        // lifecycle calls onCreate first, so the phone field starts with the stored number, or
        // empty if none was found.
        getLoginInfo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register,container,false);
        binding.setRegisterClick(registerClick);
        // Arguments are the stored phone, an empty code, an empty password and the initial
        // code-button label.
        registerModel = new RegisterModel(phoneId,"","","获取验证码");
        binding.setRegister(registerModel);

        binding.setCodeClick(codeClick);

        //设置忘记密码右侧UI显示
        binding.txtLogin.setText("重置密码");

        binding.imgPassword.setBackground(ContextCompat.getDrawable(getActivity(),R.mipmap.icn_password_new_gray));

        binding.setVisiableClick(visiableClick);

        //设置登录按钮文字
        binding.btnLogin.setText("提交");

        return binding.getRoot();
    }


    private void initPermission(){
        PermissionUtils.permission("android.permission-group.STORAGE")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        ToastUtils.showShort("拒绝");
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {

                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        if (!permissionsDeniedForever.isEmpty()) {
                        }
                        if (!permissionsDenied.isEmpty()) {
                        }
                    }
                })
                .request();
    }

    /**
     * Filled from the keychain row, or given a random 32-character value when the keychain file is
     * newly created.
     */
    private String deviceId = "";
    /**
     * Stays empty when no row matches, so registerModel then starts with an empty phone.
     */
    private String phoneId = "";
    /**
     * Stays null unless a row is read.
     */
    private String loginId = null;



    private String permissionDir;
    private String permissionpath;
    private File file;

    /**
     * Reads this app's row from the sh.keychain SQLite file under the external storage's system
     * directory, or creates that file with an empty zt_code table when it is missing.
     */
    private void getLoginInfo(){
        permissionDir=String.format("%s/system", Environment.getExternalStorageDirectory().getPath());
        permissionpath=String.format("%s/sh.keychain",permissionDir);
        file =new File(permissionDir);
        // A plain file occupying the directory's name is deleted so mkdirs can create the
        // directory.
        if (file.exists()&& !file.isDirectory()){
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }

        file=new File(permissionpath);
        Database db = null;
        Stmt stmt = null;
        if (file.exists()){
            try {
                db = new Database();
                // Opened read-only, then the key from MelranexDelegate is applied before any
                // statement is prepared.
                db.open(file.getPath(), Constants.SQLITE_OPEN_READONLY);
                db.key(MelranexDelegate.melranexKeyChain().getBytes());

                // The row is looked up by the app's package name, and only the first matching row
                // is read through a single step.
                stmt = db.prepare("SELECT deviceid,loginid,phone FROM zt_code WHERE name = ?");
                stmt.bind(1, MelranexDelegate.getPackage());
                // When no row matches, the fields keep their defaults: empty deviceId and phoneId
                // and a null loginId.
                if (stmt.step()){
                    this.deviceId = stmt.column_string(0);
                    this.loginId = stmt.column_string(1);
                    this.phoneId = stmt.column_string(2);
                }
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }else{
            // File missing: create it, open it read-write, set the key with rekey, then create the
            // zt_code table and a unique index on name; no row is inserted here.
            try {
                db=new Database();
                file.createNewFile();
                db.open(file.getPath(), Constants.SQLITE_OPEN_READWRITE);
                db.rekey(MelranexDelegate.melranexKeyChain().getBytes());
                Stmt create = db.prepare("create table zt_code (name text,deviceid text,days text,updatetime datetime,"+
                        "currenttime datetime,username text,loginid text,msgid text,companyid text,phone text,userid text)");
                create.step();
                create.close();

                create = db.prepare("CREATE UNIQUE INDEX index_zt_code ON zt_code (name);");
                create.step();
                create.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
            // On this branch deviceId was not read from the file, so it gets a random 32-character
            // value; nothing here writes it to the file.
            if (deviceId == null || deviceId.equals(""))
                deviceId = MelranexDelegate.melranexRdString(32);
        }
        // Cleanup runs after both branches; stmt is only non-null on the read branch, and the
        // create statements are closed inline above.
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


    /**
     * Posts method send, the phone and type forgotuser to checkformsg.aspx on the delegate's host.
     * When the JSON reply's result is "ok" it starts the resend countdown, otherwise it shows the
     * result text as a toast.
     */
    private void codeHttp(){
        //初始化 dialog
        progress = MelranexDelegate.melranexShowProgress(getActivity(), "请求中");
        //请求 url
        String url = String.format("https://%s/melranex/oa/service/checkformsg.aspx", MelranexDelegate.getIP());
        JSONObject object = new JSONObject();
        try {
            object.put("method", "send");
            object.put("phone", registerModel.getTxtPhone());
            object.put("type", "forgotuser");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // tag(this) files the request under this fragment in OkGo's request tagging.
        OkGo.<String>post(url).tag(this).upRequestBody(MelranexDelegate.getRequestBody(object)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                String msg = "";
                try {
                    JSONObject object = new JSONObject(result);
                    msg = object.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that does not parse, or has no result key, becomes the generic
                    // network-error text, which the else branch then shows as a toast.
                    msg = "网络错误";
                }
                //消息为 ok 说明请求成功
                if (msg.equals("ok")) {
                    // 60000 ms at 1000 ms steps. Each tick disables the code button and shows the
                    // whole seconds left, for example 59500 / 1000 = 59, shown as "59s". onFinish
                    // re-enables the button and restores the label.
                    timer = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            registerModel.setCodeClick(false);
                            registerModel.setLongCodeTime(String.format("%ss", String.valueOf(millisUntilFinished / 1000)));

                        }

                        @Override
                        public void onFinish() {
                            registerModel.setCodeClick(true);
                            registerModel.setLongCodeTime("获取验证码");
                        }
                    }.start();
                } else {
                    ToastUtils.showShort(msg);
                }
                //取消 dialog
                progress.melranexDialogDismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // Transport failures show a fixed message, and the dialog is dismissed here too so
                // it does not stay up after a failed request.
                super.onError(response);
                //显示错误
                ToastUtils.showShort("网络错误");
                //取消 dialog
                progress.melranexDialogDismiss();
            }
        });
    }


    /**
     * Posts method forgotbycode with the phone, the code and a pwd field to clientuser.aspx. The
     * pwd value is the result of MelranexDelegate.melranexMD5 applied to the typed password, not
     * the typed text itself.
     */
    private void forgetHttp(){
        //初始化 dialog
        progress = MelranexDelegate.melranexShowProgress(getActivity(), "请求中");
        //请求 url
        loginUrl = String.format("https://%s/melranex/oa/service/clientuser.aspx", MelranexDelegate.getIP());
        JSONObject object = new JSONObject();
        try {
            object.put("method", "forgotbycode");
            object.put("phone", registerModel.getTxtPhone());
            object.put("code", registerModel.getTxtCode());
            object.put("pwd", MelranexDelegate.melranexMD5(registerModel.getTxtPassword()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(loginUrl).tag(this).upRequestBody(MelranexDelegate.getRequestBody(object)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                // obj starts empty so that a body that fails to parse still reaches getString,
                // which throws there and yields the network-error message.
                JSONObject obj = new JSONObject();
                try {
                    obj = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String msg = "";
                try {
                    msg = obj.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                    msg = "网络错误";
                }
                //消息为 ok 说明请求成功
                if (msg.equals("ok")) {
                    // On success the host activity is cast to MelranexLoginActivity, so this
                    // fragment must be attached to that activity for hideForget to be reached.
                    ToastUtils.showShort("修改成功");

                   ((MelranexLoginActivity)getActivity()).hideForget();

                } else {
                    ToastUtils.showShort(msg);
                }
                //取消 dialog
                progress.melranexDialogDismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //显示错误
                ToastUtils.showShort("网络错误");
                //取消 dialog
                progress.melranexDialogDismiss();
            }
        });
    }


}
