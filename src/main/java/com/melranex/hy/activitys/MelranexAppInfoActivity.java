/*
 * Shows an about screen with one row that displays the installed version name. Tapping the row
 * posts a checkupdate request carrying the app code, device type and version, with a progress
 * dialog shown until one of the callbacks runs. A reply of ok opens the APK address on the same
 * host in an external viewer. Two data-bound clicks open a website through ACTION_VIEW and a terms
 * page in the in-app web view activity.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityAppinfoBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexAppInfoActivity extends MelranexBaseActivity {

    private ActivityAppinfoBinding binding;

    private ArrayList<RecyclerViewModel> recyclerViewModels;

    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Progress dialog of the latest update check; it is replaced on each tap and dismissed in both
     * callbacks.
     */
    private MelranexAlertProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        NormalModel normalModel = new NormalModel("关于掌图");
        binding = DataBindingUtil.setContentView(this,R.layout.activity_appinfo);
        binding.setNormalmodel(normalModel);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The address and privacy listeners are bound through the layout's data binding, not set
        // on views directly.
        binding.setAddressClick(addressClick);
        binding.setPrivacyClick(privacyClick);
    }

    private void initData() {
        recyclerViewModels = new ArrayList<>();
        // The only row: its right text is the installed version name, and tapping it is the only
        // action in the list.
        RecyclerViewModel mModel = new RecyclerViewModel("","检查更新", AppUtils.getAppVersionName(),R.layout.recyclerview_noleftitem);
        mModel.setImgRight(R.mipmap.icn_arrow_right_lite);
        mModel.setRightTextColor(Color.parseColor("#7C838C"));
        recyclerViewModels.add(mModel);
        adapter = new MelranexRecyclerViewNormalAdapter(this,recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems,adapter);

        // Each tap builds and sends a new request; position is not used, as there is one row.
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // The request goes over HTTPS to the host given by MelranexDelegate.getIP.
                String url = String.format("https://%s/oa/service/app.aspx", MelranexDelegate.getIP());
                // Shown before the request starts; onSuccess and onError each dismiss it.
                progress = MelranexDelegate.melranexShowProgress(MelranexAppInfoActivity.this, "请求中");
                JSONObject jss = new JSONObject();
                // If building the JSON throws, the trace is printed and the request is still sent
                // with whatever fields were set.
                try {
                    jss.put("method", "checkupdate");
                    jss.put("app","HY");
                    jss.put("devicetype","android");
                    jss.put("version", AppUtils.getAppVersionName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A result of "ok" opens the APK download through ACTION_VIEW; any other result
                // text is shown as a toast. A body that is not JSON or lacks result shows a
                // check-failed toast.
                final StringCallback callback = new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseStr = response.body();
                        String getResult = "";
                        JSONObject mjson = new JSONObject();
                        try {
                            mjson = new JSONObject(responseStr);
                            getResult = mjson.getString("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            getResult = "检查更新失败";
                        }
                        // Only the exact text "ok" starts the download; any other result is shown
                        // as a toast.
                        if (getResult.equals("ok"))
                        {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            // The APK address is formed from the same host as the update request.
                            Uri contentUrl = Uri.parse(String.format("https://%s/admin/app/HY.apk", MelranexDelegate.getIP()));
                            intent.setData(contentUrl);
                            startActivity(intent);
                        }
                        else
                        {
                            ToastUtils.showShort(getResult);
                        }
                        progress.melranexDialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a failed request the dialog is dismissed first, then a network-error
                        // toast is shown.
                        super.onError(response);
                        progress.melranexDialogDismiss();
                        ToastUtils.showShort("网络错误");
                    }
                };
                // MelranexDelegate turns the JSON into the request body, and OkGo posts it and
                // calls back when the request completes.
                RequestBody bd = MelranexDelegate.getRequestBody(jss);
                PostRequest request = OkGo.<String>post(url).upRequestBody(bd);
                request.execute(callback);
            }
        });

    }

    /**
     * Opens the website in an external viewer through ACTION_VIEW over plain http.
     */
    View.OnClickListener addressClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri contentUrl = Uri.parse("http://www.vendor.example/");
            intent.setData(contentUrl);
            startActivity(intent);
        }
    };

    View.OnClickListener privacyClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Opens the terms page in the web view activity with the "url" and "visible" extras,
            // using request code 0.
            Intent intent = new Intent(MelranexAppInfoActivity.this,MelranexWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url","https://www.vendor.example/oa/service/clause/registerforzt.html");
            bundle.putBoolean("visible",true);
            intent.putExtras(bundle);
            startActivityForResult(intent,0);
        }
    };
}
