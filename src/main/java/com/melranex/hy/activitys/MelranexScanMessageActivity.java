/*
 * Sends a layer's data file to a desktop or starts a map download, using an address read from a
 * scanned QR code. The "type" extra picks the mode: "export" uploads <layerName>.soly from
 * MelranexDelegate.melranexDataPath, and any other value opens MelranexDownloadActivity with the
 * scanned address. The camera button returns MainActivity.RESULT_USBOK in USB mode; otherwise it
 * checks login, membership and camera permission before starting MelranexScanActivity, whose
 * result comes back in onActivityResult. Export makes two posts in order: a "getvalidity" check,
 * then, only if that reply's result is "ok", the file upload; each export callback dismisses the
 * progress dialog. Any return from the download screen closes this one with RESULT_OK.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityScanmessageBinding;
import com.melranex.hy.fragments.MelranexMapListFragment;
import com.melranex.hy.model.ScanInfoModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
扫码下载界面
*/
public class MelranexScanMessageActivity extends MelranexBaseActivity {
    /**
     * Never assigned, so it holds Java's default of 0, and both the scan launch and the check in
     * onActivityResult use that value.
     */
    private static int REQUEST_SCAN;
    private ActivityScanmessageBinding binding;
    //网络接口
    private String httpIp;
    //当前请求类型
    private String type = "";
    /**
     * Used only in export mode, as the base name of the uploaded file: "roads" becomes roads.soly.
     */
    private String layerName = "";
    private ScanInfoModel scanInfoModel;
    /**
     * Created in onActivityResult before any request is sent; in export mode every success,
     * failure and missing-file branch dismisses it.
     */
    private MelranexAlertProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked first, so whatever result code the download screen returns, this screen closes
        // with RESULT_OK.
        if (requestCode == MelranexMapListFragment.REQUEST_DOWNLOADMAP) {
            setResult(RESULT_OK);
            finish();
        } else {//识别二维码后得到了ip地址
            // Only a scan that returned RESULT_OK goes on.
            if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
                progress = MelranexDelegate.melranexShowProgress(this, "上传中");

                if (data != null) {
                    //获取到扫描二维码结果
                    httpIp = data.getStringExtra("result");
                    // The scanned text is used as the post URL unchanged, so the QR code must hold
                    // a full address that OkGo can post to.
                    JSONObject request = new JSONObject();
                    try {
                        request.put("method", "getvalidity");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Export mode talks to the desktop directly; any other type hands the address
                    // on to the download screen.
                    if (type.equals("export")) {//如果从导出数据页面进去
                        //连接到pc端
                        OkGo.<String>post(httpIp)
                                .tag(this)
                                .upJson(request)
                                .execute(new StringCallback() {
                                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String resposeMsg = response.body();
                                        // Starts as "", so a body that is not JSON or has no
                                        // "result" key ends in the invalid-QR-code branch.
                                        String result = "";
                                        JSONObject resultJSON;
                                        try {
                                            resultJSON = new JSONObject(resposeMsg);
                                            result = resultJSON.getString("result");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // A reply such as {"result":"ok"} confirms the address
                                        // before any file is read.
                                        if (result.equals("ok")) {
                                            //连接到了，开始上传
                                            File file = new File(MelranexDelegate.melranexDataPath, String.format("%s.soly", layerName));
                                            // If the file is missing, nothing is uploaded and only
                                            // the "file missing" toast is shown.
                                            if (file.exists()) {//soly文件存在
                                                //开始上传
                                                JSONArray filename = new JSONArray();
                                                JSONObject request = new JSONObject();
                                                try {
                                                    request.put("method", "upload");
                                                    request.put("name", layerName);
                                                    request.put("extension", ".soly");
                                                    request.put("size", file.length());
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                try {
                                                    // The UTF-8 bytes of the file name go to
                                                    // MelranexDelegate.main, and the returned array's text
                                                    // is sent in the "upload" header. If the encoding
                                                    // step throws, the header carries the empty array's
                                                    // text, "[]".
                                                    filename = MelranexDelegate.main(String.format("%s.soly", layerName).getBytes("utf-8"));
                                                } catch (UnsupportedEncodingException e) {
                                                    e.printStackTrace();
                                                }
                                                // Second post to the same address: the file itself
                                                // is the body through upFile, and its reply is
                                                // parsed the same way as the validity check.
                                                OkGo.<String>post(httpIp)
                                                        .tag(this)
                                                        .headers("upload", filename.toString())
                                                        .upFile(file)
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onSuccess(Response<String> response) {
                                                                String msg = response.body();
                                                                JSONObject jsonMsg = new JSONObject();
                                                                // An unparsable reply leaves result as "", so the
                                                                // else branch shows the raw body text as the toast.
                                                                String result = "";
                                                                try {
                                                                    jsonMsg = new JSONObject(msg);
                                                                    result = jsonMsg.getString("result");
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                // On success the activity finishes without
                                                                // setResult, so its caller gets RESULT_CANCELED.
                                                                if (result.equals("ok")) {
                                                                    ToastUtils.showShort("成功");
                                                                    finish();
                                                                } else {
                                                                    ToastUtils.showShort(msg);
                                                                }
                                                                progress.melranexDialogDismiss();
                                                            }

                                                            @Override
                                                            public void onError(Response<String> response) {
                                                                // Network failure of the upload itself, as opposed
                                                                // to the first connection error handled below.
                                                                ToastUtils.showShort("网络错误");
                                                                super.onError(response);
                                                                progress.melranexDialogDismiss();
                                                            }
                                                        });
                                            } else {//soly文件不存在
                                                ToastUtils.showShort("文件不存在");
                                                progress.melranexDialogDismiss();
                                            }
                                        } else {//二维码无效
                                            progress.melranexDialogDismiss();
                                            ToastUtils.showShort("二维码无效");
                                        }
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // The validity post failed, so no upload is tried.
                                        ToastUtils.showShort("连接失败");
                                        progress.melranexDialogDismiss();
                                    }
                                });
                    } else {
                        //跳转到下载界面
                        Intent intent = new Intent(MelranexScanMessageActivity.this, MelranexDownloadActivity.class);
                        // The scanned text goes on unchanged as "ip"; whatever the download screen
                        // returns is handled by the first branch of this method.
                        intent.putExtra("ip", httpIp);
                        startActivityForResult(intent, MelranexMapListFragment.REQUEST_DOWNLOADMAP);
                    }
                }
            }
        }

    }

    public void initData() {

    }

    private void initView() {
        // Read before the layout is set, because the mode decides which labels the bound model
        // gets.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            layerName = bundle.getString("layerName");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scanmessage);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Export starts with download type -1 and the download mode starts with 0, network; only
        // the two mode buttons change it afterwards.
        if (type.equals("export")) {
            scanInfoModel = new ScanInfoModel("导出数据", "马上导出", -1);
            scanInfoModel.setDownloadType(-1);
            binding.setInfomodel(scanInfoModel);
        } else {
            scanInfoModel = new ScanInfoModel("下载地图", "马上下载", 0);
            scanInfoModel.setDownloadType(0);
            binding.setInfomodel(scanInfoModel);
        }
        // The four handlers are bound after the model so that their first clicks see a set
        // scanInfoModel.
        binding.setScancamera(cameraClick);
        binding.setCopyClick(copyClick);
        binding.setNetClick(netClick);
        binding.setUsbClick(usbClick);
    }

    /*
    网络下载
     */
    View.OnClickListener netClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Network mode; any value other than 1 sends the camera button down the scan path.
            scanInfoModel.setDownloadType(0);
        }
    };

    /*
    USB下载
     */
    View.OnClickListener usbClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // USB mode; the camera button then returns RESULT_USBOK instead of scanning.
            scanInfoModel.setDownloadType(1);
        }
    };


    /*
    复制链接点击事件
     */
    View.OnClickListener copyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Copies the R.string.downlaod_url text to the clipboard under the label "text".
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里
            cm.setPrimaryClip(ClipData.newPlainText("text", getResources().getString(R.string.downlaod_url)));
            ToastUtils.showShort("已复制到剪贴板");
        }
    };

    /*
    打开相机
     */
    View.OnClickListener cameraClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // USB mode skips login and camera checks completely and leaves the transfer to the
            // caller that handles RESULT_USBOK.
            if (scanInfoModel.getDownloadType() == 1) {
                //是USB下载
                setResult(MainActivity.RESULT_USBOK);
                finish();
            } else {
                MelranexDelegate.getLoginInfo();
                // Checks run in order: login, then membership, then camera permission; each
                // failing step shows its own prompt and stops there.
                if (MelranexDelegate.isLogin) {
                    if (MelranexDelegate.isVip) {
                        //检查是否开启相机权限
                        if (ContextCompat.checkSelfPermission(MelranexScanMessageActivity.this,
                                Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            //没有获得相机权限,申请权限
                            ActivityCompat.requestPermissions(MelranexScanMessageActivity.this,
                                    new String[]{Manifest.permission.CAMERA},
                                    60);
                        } else {
                            //启动扫码界面
                            Intent intent = new Intent(MelranexScanMessageActivity.this, MelranexScanActivity.class);
                            // "扫码" is not "扫码激活", so the scan screen shows its two-line desktop
                            // hint.
                            intent.putExtra("type", "扫码");
                            startActivityForResult(intent, REQUEST_SCAN);
                        }
                    } else {
                        // For non-members, "开通" opens the purchase screen without finishing this
                        // one, and "不" does nothing.
                        new MelranexAlertDialog(MelranexScanMessageActivity.this).builder()
                                .setTitle("未开通会员")
                                .setMessage("请先开通掌图会员再使用")
                                .setPositiveButton("开通", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //跳转到购买界面
                                        Intent intent = new Intent(MelranexScanMessageActivity.this, MelranexBuyMemberActivity.class);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton("不", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }).setCancelable(false)
                                .show();
                    }
                } else {
                    // When not logged in, "登录" opens the login screen and this screen stays open,
                    // so the user must tap the camera button again afterwards.
                    new MelranexAlertDialog(MelranexScanMessageActivity.this).builder()
                            .setTitle("未登录")
                            .setMessage("请先登录再使用掌图助手")
                            .setPositiveButton("登录", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //跳转到登录界面
                                    Intent intent = new Intent(MelranexScanMessageActivity.this, MelranexLoginActivity.class);
                                    startActivity(intent);
                                }
                            }).setNegativeButton("不", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).setCancelable(false)
                            .show();
                }
            }
        }
    };

}
