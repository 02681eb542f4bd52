/*
 * Handles password login. onCreate runs getInfo first: it reads the stored device id, phone, login
 * id and message id from the encrypted keychain database, creating the database on first run. It
 * falls back to a saved preference or a random id, and publishes deviceId, msgId and deviceCode on
 * MelranexDelegate. onCreateView then binds a LoginModel pre-filled with the saved phone. The
 * login button calls loginHttp, which posts the phone, the MD5 of the typed password, the device
 * ids and the most accurate last-known location. Success stores the response, sets a result on the
 * host activity and finishes it; failure only shows a toast so the user can retry.
 */
package com.melranex.hy.fragments;

import android.Manifest;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.base.MelranexFragment;
import com.melranex.hy.databinding.FragmentLoginpasswordBinding;
import com.melranex.hy.model.LoginModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexLoginFragment extends MelranexFragment{

    private FragmentLoginpasswordBinding binding;

    /**
     * file, permissionDir and permissionpath are set and used only within getInfo.
     */
    private File file;

    private String permissionDir;

    private String permissionpath;

    private String loginUrl;

    //登录提示对话框
    private MelranexAlertProgressDialog loginProgress;

    private LoginModel loginModel;

    /**
     * These start empty and are overwritten by getInfo from the keychain row, if one exists.
     */
    private String deviceId = "";
    private String phoneId = "";
    private String loginId = "";
    private String msgId = "";

    private static int RESULT_OK = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so phoneId is already known when the LoginModel is built and
        // the phone field is filled.
        getInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loginpassword, container, false);
        binding.setLoginClick(loginclick);
        // loginModel is where loginHttp later reads the typed phone and password.
        loginModel = new LoginModel(phoneId,"");
        binding.setLogin(loginModel);
        // A saved phone is put in the field with the cursor at its end, ready for the password.
        if(!phoneId.equals("")) {
            binding.txtPhone.setText(phoneId);
            binding.txtPhone.setSelection(phoneId.length());
        }
        KeyboardUtils.showSoftInput(getActivity());
        binding.setForgetClick(forgetClick);
        return binding.getRoot();
    }

    View.OnClickListener loginclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loginHttp();
        }
    };

    View.OnClickListener forgetClick = new View.OnClickListener() {
        // Switching to the password-recovery screen is left to the host activity's skipClick.
        @Override
        public void onClick(View v) {
            //找回密码
            ((MelranexLoginActivity) getActivity()).skipClick(2);
        }
    };

    /**
     * 读取保存的设备信息，没有则生成设备标识
     */
    private void getInfo() {
        permissionDir = String.format("%s/system", Environment.getExternalStorageDirectory().getPath());
        permissionpath = String.format("%s/sh.keychain", permissionDir);
        file = new File(permissionDir);
        if (file.exists()) {
            if (!file.isDirectory()) //判断该文件是文件还是文件夹
            {
                file.delete(); //删除文件
            }
        }

        if (!file.exists()) {
            file.mkdirs(); //创建该文件夹
        }

        file = new File(permissionpath);
        Stmt stmt = null;
        Database db = null;
        //文件存在则只读打开并读取，不存在则创建数据库
        if (file.exists())//文件存在
        {
            db = new Database();
            //打开数据库
            try {
                // Read-only open, and the key is applied before the query; without a matching row
                // all four fields keep their empty defaults.
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READONLY);
                //设置加密钥匙
                db.key(MelranexDelegate.melranexKeyChain().getBytes());
                //查询是否有保存的登录信息
                stmt = db.prepare("SELECT deviceid,loginid,phone,msgid FROM zt_code WHERE name = ?");
                stmt.bind(1, MelranexDelegate.getPackage());
                if (stmt.step()) {
                    deviceId = stmt.column_string(0);
                    loginId = stmt.column_string(1);
                    phoneId = stmt.column_string(2);
                    msgId = stmt.column_string(3);
                }
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }else {

            // First run: the file is created, opened read-write and keyed with rekey, then the
            // table and a unique index on name are added.
            db = new Database();
            try {
                //创建数据库
                file.createNewFile();
                //创建成功后，按写入方式打开
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READWRITE);
                //设置加密钥匙
                db.rekey(MelranexDelegate.melranexKeyChain().getBytes());
                //创建表格
                stmt = db.prepare("create table zt_code (name text,deviceid text,days text,updatetime datetime,currenttime datetime,username text,loginid text,msgid text,companyid text,phone text,userid text)");
                stmt.step();
                stmt.close();

                stmt = db.prepare("CREATE UNIQUE INDEX index_zt_code ON zt_code (name);");
                stmt.step();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }

        }

        // A stored id shorter than 32 characters is rejected. Example: a 20-character keychain id
        // falls back to the "deviceid" preference, and if that is also short or missing, a random
        // id is generated.
        if(deviceId == null || deviceId.equals("") || deviceId.length() < 32){
            deviceId = SPUtils.getInstance().getString("deviceid");
        }
        if(deviceId == null || deviceId.equals("") || deviceId.length() < 32){
            deviceId = MelranexDelegate.melranexRdString(32);
        }
        // Only a null column value is replaced; an empty msgId, as when no row was found, is kept
        // as it is.
        if(msgId == null){
            msgId = deviceId;
        }

        try {
            if(stmt != null)
                stmt.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }
        try {
            if(db != null)
                db.close();
        } catch (jsqlite.Exception e) {
            e.printStackTrace();
        }

        // Publishing these on the delegate lets other code, such as the registration login, read
        // the same ids.
        MelranexDelegate.deviceId = deviceId;
        MelranexDelegate.msgId = msgId;

        StringBuilder builder = null;
        builder = new StringBuilder();
        builder.append('S');
        // Takes 'S' plus the characters at indices 0, 3, …, 24; ids accepted from the keychain or
        // preference have at least 32 characters, so those indices are in range.
        for (int i = 0; i < 9; i = i + 1) {
            builder.append(deviceId.charAt(i * 3));
        }
        MelranexDelegate.deviceCode = builder.toString();
    }

    /**
     * 登录
     */
    private void loginHttp() {
        // Dismissed in both callbacks, whether the login succeeds, fails or hits a network error.
        loginProgress = MelranexDelegate.melranexShowProgress(getActivity(), "正在登录");
        loginUrl = String.format("https://%s/melranex/oa/service/login.aspx", MelranexDelegate.getIP());

        Location location = null;
        //取各可用定位源中精度最高的最后已知位置
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
        List<String> providers = locationManager.getProviders(true);
        for(String provider : providers) {
            // Without fine or coarse location permission, the loop stops at the first provider and
            // the login goes out with coordinates "0".
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                //没有定位权限时不带位置继续登录
                break;
            }
            Location l = locationManager.getLastKnownLocation(provider);
            if(l == null){
                continue;
            }
            if(location == null ||  l.getAccuracy() < location.getAccuracy()){
                //找到精度更高的定位就更新
                location = l;
            }
        }

        JSONObject loginJson = new JSONObject();
        try {
            loginJson.put("method", "loginbyuser");
            loginJson.put("app", MelranexDelegate.getPackage());
            loginJson.put("deviceid", deviceId);
            loginJson.put("devicetype", "android");
            loginJson.put("msgid", msgId);
            // The typed password is sent only as its MD5; the phone is sent as typed.
            loginJson.put("pwd", MelranexDelegate.melranexMD5(loginModel.getTxtPassword()));
            loginJson.put("phone", loginModel.getTxtPhone());
            if(location == null) {
                loginJson.put("longitude", "0");
                loginJson.put("latitude", "0");
            }else {
                loginJson.put("longitude", location.getLongitude());
                loginJson.put("latitude", location.getLatitude());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Here this is the fragment, so the request is tagged with it.
        OkGo.<String>post(loginUrl).tag(this)
                .upRequestBody(MelranexDelegate.getRequestBody(loginJson))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String loginMes = response.body();
                        JSONObject loginjsonObject = new JSONObject();
                        String loginResult = "";
                        int addDays = 0;
                        try {
                            loginjsonObject = new JSONObject(loginMes);
                            loginResult = loginjsonObject.getString("result");
                            // When "adddays" is missing but "result" is "ok", addDays stays 0 and
                            // the activity finishes with no dialog.
                            addDays = loginjsonObject.getInt("adddays");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (loginResult.equals("ok")) {
                            MelranexDelegate.setLoginInfo(loginjsonObject);
                            if(addDays > 0) {
                                new MelranexAlertDialog(getActivity())
                                        .builder()
                                        .setTitle("首次登录")
                                        .setMessage(String.format("恭喜你获得%d天会员许可", addDays))
                                        .setPositiveButton("知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The host activity is given
                                                // MelranexUserFragment.LOGIN_REQUEST as its result
                                                // code before it finishes.
                                                getActivity().setResult(MelranexUserFragment.LOGIN_REQUEST);
                                                getActivity().finish();
                                            }
                                        })
                                        .show();
                            }else {
                                getActivity().setResult(MelranexUserFragment.LOGIN_REQUEST);
                                getActivity().finish();
                            }
                        }else{
                            // On failure the screen stays open, so the user can correct the input
                            // and press login again.
                            ToastUtils.showShort(loginResult.equals("") ? "登录失败" : loginResult);
                        }
                        loginProgress.melranexDialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("网络错误");
                        loginProgress.melranexDialogDismiss();
                    }
                });
    }
}
