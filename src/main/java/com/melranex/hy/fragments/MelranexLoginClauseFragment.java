/*
 * Shows the registration terms in a web view and, once the user agrees, registers the account and
 * logs it in straight away. The agree button calls registerHttp, which takes the registration JSON
 * from the hosting MelranexLoginActivity and posts it. On an "ok" result it builds a login request
 * from the same phone and password, the device identifiers and the most accurate last-known
 * location. getInfo must run before that login body is built, because it fills
 * MelranexDelegate.deviceId and deviceCode from the encrypted keychain database on external
 * storage, or from a freshly generated random id. A successful login opens
 * MelranexModifyUsernameActivity; failures show a toast, and a failed login also closes the
 * activity.
 */
package com.melranex.hy.fragments;

import android.Manifest;
import android.content.Intent;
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

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.activitys.MelranexLoginActivity;
import com.melranex.hy.activitys.MelranexModifyUsernameActivity;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.base.MelranexFragment;
import com.melranex.hy.databinding.FragmentLoginclauseBinding;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import jsqlite.Database;
import jsqlite.Stmt;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexLoginClauseFragment extends MelranexFragment{

    /**
     * Assigned in onCreateView; onDestroy reads binding.webview, so it relies on the view having
     * been created first.
     */
    private FragmentLoginclauseBinding binding;

    //登录提示对话框
    private MelranexAlertProgressDialog progress;

    /**
     * Copied from the registration JSON in registerHttp so the nested login callback can send the
     * same credentials.
     */
    private String phone = "";

    private String password = "";

    private static int REGISTER_OK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView before the fragment itself is torn down, so the page stops loading
        // and releases its resources.
        binding.webview.destroy();
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because initData and initView both go through binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_loginclause, container, false);
        initData();
        initView();
        return binding.getRoot();
    }

    private void initData(){
        binding.webview.loadUrl("https://www.clause-host.example/oa/service/clause/registerforzt.html");
    }

    private void initView(){
        // These listeners are handed to the layout's data-binding variables, which attach them to
        // the two buttons.
        binding.setUnagreeClick(unagreeClick);
        binding.setAgreeClick(agreeClick);
    }

    View.OnClickListener unagreeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Declining finishes the whole hosting activity, not just this fragment.
            getActivity().finish();
        }
    };

    View.OnClickListener agreeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            registerHttp();
        }
    };

    /**
     * 注册
     */
    private void registerHttp() {
        // The dialog stays up until a path calls melranexDialogDismiss: a registration error, a
        // non-ok registration result, or either login callback.
        progress = MelranexDelegate.melranexShowProgress(getActivity(), "请求中");
        String url = String.format("https://%s/melranex/oa/service/clientuser.aspx", MelranexDelegate.getIP());
        // The cast means this fragment only works inside MelranexLoginActivity, whose getJson
        // supplies the registration body, including the "pwd" and "phone" keys read below.
        JSONObject json = ((MelranexLoginActivity) getActivity()).getJson();
        try {
            // If either key is missing, the exception is only printed, the field keeps its earlier
            // value (initially empty) and the request is still sent.
            password = json.getString("pwd");
            phone = json.getString("phone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url).tag(this)
                .upRequestBody(MelranexDelegate.getRequestBody(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String message = response.body();
                        JSONObject jsonObject = new JSONObject();
                        String result = "";
                        try {
                            jsonObject = new JSONObject(message);
                            // When the body can't be parsed or has no "result", result becomes
                            // "网络错误", which is not "ok", so it reaches the else branch and is
                            // shown as a toast.
                            result = jsonObject.getString("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result = "网络错误";
                        }
                        if (result.equals("ok")) {
                            String loginUrl = String.format("https://%s/melranex/oa/service/login.aspx", MelranexDelegate.getIP());

                            Location location = null;
                            //取各可用定位源中精度最高的最后已知位置
                            LocationManager locationManager = (LocationManager) getActivity().getSystemService(getActivity().LOCATION_SERVICE);
                            // Only providers that are currently enabled are returned; with an
                            // empty list, location stays null.
                            List<String> providers = locationManager.getProviders(true);
                            for(String provider : providers) {
                                // If neither fine nor coarse permission is granted, the loop exits
                                // on its first provider and location stays null, so the zero
                                // coordinates are sent.
                                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                    //没有定位权限时不带位置继续登录
                                    break;
                                }
                                Location l = locationManager.getLastKnownLocation(provider);
                                if(l == null){
                                    continue;
                                }
                                // A smaller getAccuracy value means a tighter radius in meters, so
                                // a 20 m fix replaces a 50 m one.
                                if(location == null ||  l.getAccuracy() < location.getAccuracy()){
                                    //找到精度更高的定位就更新
                                    location = l;
                                }
                            }

                            // Must run before loginJson is built, since "deviceid" is read from
                            // MelranexDelegate.deviceId, which getInfo sets.
                            getInfo();
                            JSONObject loginJson = new JSONObject();
                            try {
                                loginJson.put("method", "loginbyuser");
                                loginJson.put("app", MelranexDelegate.getPackage());
                                loginJson.put("deviceid", MelranexDelegate.deviceId);
                                loginJson.put("devicetype", "android");
                                loginJson.put("msgid", MelranexDelegate.msgId);
                                // Sent exactly as taken from the registration JSON, with no extra
                                // hashing here.
                                loginJson.put("pwd", password);
                                loginJson.put("phone", phone);
                                if(location == null) {
                                    // Without a fix, both coordinates go out as the string "0";
                                    // with one, they go out as numeric doubles.
                                    loginJson.put("longitude", "0");
                                    loginJson.put("latitude", "0");
                                }else {
                                    loginJson.put("longitude", location.getLongitude());
                                    loginJson.put("latitude", location.getLatitude());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Inside this anonymous callback, this is the outer StringCallback,
                            // not the fragment, so the login request is tagged with that callback
                            // object.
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
                                                // If "result" parses but "adddays" is missing,
                                                // loginResult is already "ok" and addDays stays 0,
                                                // so the login takes the no-dialog path.
                                                addDays = loginjsonObject.getInt("adddays");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }

                                            if (loginResult.equals("ok")) {
                                                // Stores the whole login response through the
                                                // delegate before navigating away.
                                                MelranexDelegate.setLoginInfo(loginjsonObject);
                                                // A positive grant shows a dialog first; for
                                                // example, adddays 7 gives the message
                                                // "恭喜你获得7天会员许可", and navigation waits for the
                                                // button.
                                                if (addDays > 0) {
                                                    new MelranexAlertDialog(getActivity())
                                                            .builder()
                                                            .setTitle("首次登录")
                                                            .setMessage(String.format("恭喜你获得%d天会员许可", addDays))
                                                            .setPositiveButton("知道了",new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    Intent intent = new Intent(getActivity(), MelranexModifyUsernameActivity.class);
                                                                    getActivity().startActivity(intent);
                                                                    getActivity().finish();
                                                                }
                                                            })
                                                            .show();
                                                } else {
                                                    Intent intent = new Intent(getActivity(), MelranexModifyUsernameActivity.class);
                                                    getActivity().startActivity(intent);
                                                    getActivity().finish();
                                                }
                                            }else{
                                                // A failed login after a successful registration
                                                // closes the activity and shows the server's result
                                                // text, or "登录失败" when it is empty.
                                                getActivity().finish();
                                                ToastUtils.showShort(loginResult.equals("") ? "登录失败" : loginResult);
                                            }
                                            // Runs right after the dialog is shown, so the
                                            // progress indicator is gone while the dialog waits
                                            // for its button.
                                            progress.melranexDialogDismiss();
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // A transport failure on login also closes the
                                            // activity.
                                            ToastUtils.showShort("登录失败，请重新登录");
                                            getActivity().finish();
                                            progress.melranexDialogDismiss();
                                        }
                                    });
                        } else {
                            // Registration refused: only the dialog is closed, so the user stays
                            // on the terms page and can press agree again.
                            progress.melranexDialogDismiss();
                            ToastUtils.showShort(result);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A registration network error leaves the activity open for another try.
                        ToastUtils.showShort("网络错误");
                        progress.melranexDialogDismiss();
                    }
                });
    }

    /**
     * Reads the device id for this package from the encrypted keychain database, or creates an
     * empty database with the zt_code table on first run. Falls back to a random 32-character id
     * and publishes deviceId and deviceCode on MelranexDelegate.
     */
    private void getInfo() {
        String deviceId = "";
        // The directory is "system" under the external storage root; a plain file with that name
        // is deleted so mkdirs can create the directory in its place.
        String permissionDir = String.format("%s/system", Environment.getExternalStorageDirectory().getPath());
        String permissionpath = String.format("%s/sh.keychain", permissionDir);
        File file = new File(permissionDir);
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
                // Opened read-only; the key has to be set before the query or the encrypted pages
                // can't be read.
                db.open(file.getPath(), jsqlite.Constants.SQLITE_OPEN_READONLY);
                //设置加密钥匙
                db.key(MelranexDelegate.melranexKeyChain().getBytes());
                //查询是否有保存的登录信息
                stmt = db.prepare("SELECT deviceid,loginid,phone FROM zt_code WHERE name = ?");
                // Rows are keyed by package name, and the unique index on name allows at most one
                // row per package.
                stmt.bind(1, MelranexDelegate.getPackage());
                // With no matching row, deviceId stays "" and a random id is generated below.
                if (stmt.step()) {
                    deviceId = stmt.column_string(0);
                    String loginId = stmt.column_string(1);
                    String phone = stmt.column_string(2);
                }
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }
        }else {

            // The file is created first and opened read-write; rekey then sets the encryption key
            // on the new, empty database.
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

                // A unique index on name, so a later insert for the same package can't add a
                // second row.
                stmt = db.prepare("CREATE UNIQUE INDEX index_zt_code ON zt_code (name);");
                stmt.step();

            } catch (IOException e) {
                e.printStackTrace();
            } catch (jsqlite.Exception e) {
                e.printStackTrace();
            }

        }

        // A newly created database has no row, so this path always generates a new id on first
        // run.
        if(deviceId == null || deviceId.equals("")){
            deviceId = MelranexDelegate.melranexRdString(32);
        }

        // Statement and database are closed whichever branch ran; a failed close is only printed.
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

        MelranexDelegate.deviceId = deviceId;

        StringBuilder builder = null;
        builder = new StringBuilder();
        builder.append('S');
        // deviceCode is 'S' followed by the characters at indices 0, 3, …, 24, ten characters in
        // all; for example, "abcdefghijklmnopqrstuvwxyz012345" gives "Sadgjmpsvy". The id
        // therefore needs at least 25 characters.
        for (int i = 0; i < 9; i = i + 1) {
            builder.append(deviceId.charAt(i * 3));
        }
        MelranexDelegate.deviceCode = builder.toString();
    }
}
