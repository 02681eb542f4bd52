/*
 * Activates a membership code that the user types in or scans. scanClick opens
 * MelranexScanActivity, and onActivityResult copies its reply into activationModel, which the
 * layout is bound to. activationClick shows a progress dialog, takes a location from the enabled
 * providers and posts method, userid, code and coordinates as JSON to the purchase service. A
 * result of ok shows the activated amount and finishes with RESULT_OK. The dialog held in progress
 * is dismissed on each path that ends the attempt: missing permission, server reply or error.
 */
package com.melranex.hy.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityMemberactivationBinding;
import com.melranex.hy.model.ActivationModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexMemberActivationActivity extends MelranexBaseActivity {
    private ActivityMemberactivationBinding binding;
    private ActivationModel activationModel;
    private MelranexAlertProgressDialog progress;
    /**
     * Never assigned, so it holds the int default 0. scanClick sends that value and
     * onActivityResult matches it.
     */
    private static int REQUEST_SCAN;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply that carries an intent replaces the code. The scanned text goes
        // into the bound model, so the field on screen updates.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("result");
                activationModel.setTxtActivation(result);
            }
        }
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(MelranexMemberActivationActivity.this, R.layout.activity_memberactivation);
        activationModel = new ActivationModel("");
        binding.setActivationmodel(activationModel);
        binding.setActivationClick(activationClick);
        binding.setScanClick(scanClick);
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MelranexMemberActivationActivity.this.finish();
        }
    };
    View.OnClickListener activationClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Shown before the permission check, which is why the permission branch has to dismiss
            // it itself.
            progress = MelranexDelegate.melranexShowProgress(MelranexMemberActivationActivity.this, "正在激活");
            Location location = null;
            LocationManager locationManager = (LocationManager) MelranexMemberActivationActivity.this.getSystemService(Context.LOCATION_SERVICE);
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                // The check runs inside the provider loop. With no enabled providers it never
                // runs, and the request goes out with zero coordinates.
                if (ActivityCompat.checkSelfPermission(MelranexMemberActivationActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MelranexMemberActivationActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // without location permission the activation is not sent
                    progress.melranexDialogDismiss();
                    ToastUtils.showShort("需要定位权限");
                    ActivityCompat.requestPermissions(MelranexMemberActivationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                    return;
                }
                Location l = locationManager.getLastKnownLocation(provider);
                if (l == null) {
                    continue;
                }
                // keep the most accurate last known location
                if (location == null || l.getAccuracy() < location.getAccuracy()) {
                    location = l;
                }
            }
            String url = String.format("https://%s/oa/service/shop/purchaseforapp.aspx", MelranexDelegate.getIP());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("method", "active");
                jsonObject.put("userid", MelranexDelegate.userId);
                jsonObject.put("code", activationModel.getTxtActivation());
                // Without any fix, both coordinates are sent as the string 0. A real fix is sent
                // as doubles.
                if (location == null) {
                    jsonObject.put("longitude", "0");
                    jsonObject.put("latitude", "0");
                } else {
                    jsonObject.put("longitude", location.getLongitude());
                    jsonObject.put("latitude", location.getLatitude());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkGo.<String>post(url).upRequestBody(MelranexDelegate.getRequestBody(jsonObject)).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Parsing stops at the first missing key, and the values read so far are kept.
                    // If sizeunit is missing, result is already ok, so the toast shows 激活0 with no
                    // unit. If result is missing, it stays empty and the toast shows an empty
                    // message. For example, size 30 with sizeunit GB shows 激活30GB.
                    JSONObject object;
                    String result = "";
                    String sizeUnit = "";
                    int size = 0;
                    try {
                        object = new JSONObject(response.body());
                        result = object.getString("result");
                        sizeUnit = object.getString("sizeunit");
                        size = object.getInt("size");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    progress.melranexDialogDismiss();
                    if (result.equals("ok")) {
                        ToastUtils.showShort(String.format("激活%d%s", size, sizeUnit));
                        // RESULT_OK tells the caller that activation succeeded. No data intent is
                        // attached.
                        MelranexMemberActivationActivity.this.setResult(RESULT_OK);
                        MelranexMemberActivationActivity.this.finish();
                    } else {
                        ToastUtils.showShort(result);
                    }
                }

                // Only the dialog is dismissed here before the default error handling runs. This
                // code shows no message of its own.
                @Override
                public void onError(Response<String> response) {
                    progress.melranexDialogDismiss();
                    super.onError(response);
                }
            });


        }
    };
    View.OnClickListener scanClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Started for REQUEST_SCAN so that onActivityResult can tell this reply apart from
            // others.
            Intent intent = new Intent(MelranexMemberActivationActivity.this, MelranexScanActivity.class);
            intent.putExtra("type", "扫码激活");
            startActivityForResult(intent, REQUEST_SCAN);

        }
    };
}
