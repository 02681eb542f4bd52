/*
 * Shows who has used one activation-code bill and, while codes remain, shows the code itself as
 * text and as a QR image. The bill id, code and used/total counts arrive as extras. initView works
 * out whether every code is used, fills the ActivationDetailModel bound to the header, and wires
 * the copy, QR and refresh buttons. refreshData POSTs a "details" request with an index. Index 0
 * (first load, pull-to-refresh or the refresh button) shows a progress dialog and replaces the
 * list, while load-more passes the current row count and appends. Each "ok" response adds one row
 * per user and rewrites the header's used/total text from the list size.
 */
package com.melranex.hy.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.zxing.client.result.ParsedResultType;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityActivationmanagerdetailBinding;
import com.melranex.hy.model.ActivationDetailModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活码管理页面2
 */
public class MelranexActivationManagerDetailActivity extends MelranexBaseActivity {

    private ActivityActivationmanagerdetailBinding binding;
    private int gIndex = 0;

    //参数
    private String billId;
    private String codeId;
    private int allNumber;
    private int usedNumber;
    /**
     * True when the passed counts are equal. When it is true, initView skips setting the code text
     * and generating the QR image.
     */
    private boolean isAllUsed=false;

    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    private ActivationDetailModel detailModel;

    private MelranexAlertProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in=getIntent();
        Bundle bl=in.getExtras();
        // These extra keys must match the ones put by MelranexActivationManagerActivity.
        billId= bl.getString("billId");
        codeId=bl.getString("codeId");
        allNumber=bl.getInt("allNumber");
        usedNumber=bl.getInt("usedNumber");
        initView();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * 初始化界面
     */
    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activationmanagerdetail);
        // For example, usedNumber 10 of allNumber 10 sets isAllUsed and leaves the QR image empty,
        // while 3 of 10 produces a QR image for codeId.
        if(allNumber==usedNumber){isAllUsed=true;}
        detailModel=new ActivationDetailModel(isAllUsed,allNumber,usedNumber,String.format("%d/%d",usedNumber,allNumber));
        //可以使用
        if(!isAllUsed){
            detailModel.setActivationId(codeId);
            // Encodes codeId as plain-text QR content in black, at 120dp converted to pixels, and
            // Glide loads the bitmap into imgTitle.
            Bitmap bitmap = new QREncode.Builder(this)
                    .setColor(Color.BLACK)
                    .setParsedResultType(ParsedResultType.TEXT)
                    .setContents(codeId)
                    .setSize(ConvertUtils.dp2px(120))
                    .build()
                    .encodeAsBitmap();
            Glide.with(this).load(bitmap).into(binding.imgTitle);
        }
        binding.setDetailmodel(detailModel);
        binding.toolbar.setNavigationOnClickListener(closeClick);
        binding.setCopyClick(copyClick);
        binding.setRefreshClick(refreshClick);
        binding.setQrClick(qrClick);
        binding.swipe.setOnLoadListener(new MelranexSwipeRefreshlayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Here the index is the number of rows already shown, not a page number. With 20
                // rows on screen, the request carries index 20.
                refreshData(recyclerViewModels.size());
            }
        });
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData(0);
            }
        });

    }

    /**
     * 初始化数据
     */
    private void initData() {
        recyclerViewModels=new ArrayList<>();
        adapter=new MelranexRecyclerViewNormalAdapter(this,recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview,adapter);

        refreshData(0);
    }

    /**
     * 刷新数据
     */
    private void refreshData(int index){
        // Only index-0 calls open a progress dialog, and load-more relies on the swipe layout's
        // own indicator. That is why the callbacks check progress for null before dismissing it.
        if(index==0){
            progress= MelranexDelegate.melranexShowProgress(this,"正在刷新");
        }
        JSONObject json = new JSONObject();
        String ip = String.format("https://%s/oa/service/bill/billforuser.aspx", MelranexDelegate.getIP());
        try {
            json.put("method", "details");
            json.put("billid", billId);
            json.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 回调
        OkGo.<String>post(ip).upRequestBody(MelranexDelegate.getRequestBody(json)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jInfo;
                String result = "";
                JSONArray jsonArray = new JSONArray();
                try {
                    jInfo = new JSONObject(response.body());
                    result = jInfo.getString("result");
                    jsonArray = jInfo.getJSONArray("details");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                if (result.equals("ok")) {
                    // This checks the index argument captured by the callback, not the gIndex
                    // field, so only a request made with 0 empties the list.
                    if(index==0){
                        recyclerViewModels.clear();
                    }
                    gIndex=index;
                    gIndex++;
                    // Compares this response's entry count with the total passed in. For example,
                    // 5 entries for allNumber 5 marks the header as all used.
                    if(jsonArray.length()==allNumber){
                        detailModel.setUsedAll(true);
                    }
                    // These are declared outside the loop. An entry without a user name is
                    // skipped; a missing phone or photo is shown empty.
                    String userName = null;
                    String userPhone = null;
                    String userPhoto = null;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            userName = jo.getString("username");
                            // optString gives "" when the key is missing, so phone and photo never
                            // stop a row from being added, unlike the required "username".
                            userPhone = jo.optString("userphone");
                            userPhoto = jo.optString("userphoto");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }
                        // Each user becomes a recyclerview_head row with the name as the title and
                        // the phone as the detail text. The photo is carried in txtOther for the
                        // adapter.
                        RecyclerViewModel tempModel=new RecyclerViewModel("",userName,userPhone,R.layout.recyclerview_head);
                        tempModel.setTxtOther(userPhoto);
                        recyclerViewModels.add(tempModel);
                    }
                    adapter.notifyDataSetChanged();
                    // The header count comes from the total number of rows after this response is
                    // appended. For example, 4 rows of allNumber 10 shows "4/10".
                    detailModel.setActivationInfo(String.format("%d/%d",recyclerViewModels.size(),allNumber));
                } else {
                    ToastUtils.showShort(result);
                }
                binding.swipe.setLoading(false);
                binding.swipe.setRefreshing(false);
                if(progress!=null){
                    progress.melranexDialogDismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // An error leaves the list and header as they were, and only clears the indicators
                // and the dialog.
                super.onError(response);
                binding.swipe.setLoading(false);
                binding.swipe.setRefreshing(false);
                if(progress!=null){
                    progress.melranexDialogDismiss();
                }
                ToastUtils.showShort("网络错误");
            }
        });
    }

    /**
     * 复制到剪贴板
     */
    View.OnClickListener copyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            //创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", codeId);
            // Puts codeId on the system clipboard as plain text labelled "text", replacing
            // whatever was there.
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("已复制到剪贴板");
        }
    };

    /**
     * 查看二维码
     */
    View.OnClickListener qrClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the code under the "codeId" extra key for the image screen.
            Intent in=new Intent(MelranexActivationManagerDetailActivity.this,MelranexImageActivity.class);
            Bundle bl=new Bundle();
            bl.putString("codeId",codeId);
            in.putExtras(bl);
            startActivity(in);
        }
    };

    /**
     * 刷新
     */
    View.OnClickListener refreshClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Behaves like pull-to-refresh: it shows the dialog, reloads from index 0 and replaces
            // the list.
            refreshData(0);
        }
    };
}
