/*
 * Shows a paged list of activation-code bills for the current user, fetched by POSTing a
 * "listforgroup" request with a page index to the bill service. initData builds the list and
 * adapter, shows a progress dialog and loads page 0. Pull-to-refresh resets the shared page
 * counter gIndex to 0, and load-more asks for whatever page gIndex points at. Each "ok" response
 * increments gIndex, clears the list if it was page 0, appends one row per bill and redraws.
 * Tapping a row opens the detail screen with the bill id, its code and the used/total counts
 * parsed back out of the row text.
 */
package com.melranex.hy.activitys;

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
import com.melranex.hy.databinding.ActivitySwipBinding;
import com.melranex.hy.model.NormalModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.MelranexSwipeRefreshlayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活码管理页面
 */
public class MelranexActivationManagerActivity extends MelranexBaseActivity {

    private ActivitySwipBinding binding;
    /**
     * Next page to request: starts at 0, goes up by one after each "ok" response and is reset to 0
     * by pull-to-refresh. It also decides whether a response replaces the list or appends to it.
     */
    private int gIndex = 0;

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter is notified, so
     * it must not be reassigned after initData.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private MelranexRecyclerViewNormalAdapter adapter;

    private MelranexAlertProgressDialog progress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // The binding is created here, and initData then reads binding.recyclerview, so onCreate
        // must call initView before initData.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_swip);
        NormalModel normalModel = new NormalModel("激活码管理");
        normalModel.setRightShow(false);
        binding.setModel(normalModel);
        binding.toolbar.setNavigationOnClickListener(closeClick);
        // Load-more requests the page in gIndex. For example, after page 0 has loaded, gIndex is
        // 1, so the next page is fetched and appended.
        binding.swipe.setOnLoadListener(new MelranexSwipeRefreshlayout.OnLoadListener() {
            @Override
            public void onLoad() {
                refreshData(gIndex);
            }
        });
        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 0 before the request makes refreshData ask for the first page;
                // the list is emptied when that page's "ok" response arrives.
                gIndex=0;
                refreshData(gIndex);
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
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RecyclerViewModel model) {
                // txtDetail holds the "used/number" text built in refreshData. For example, "3/10"
                // gives usedNumber 3 and allNumber 10.
                String txt=model.getTxtDetail();
                int usedNumber=Integer.parseInt(txt.split("/")[0]);
                int allNumber=Integer.parseInt(txt.split("/")[1]);
                // The extra keys must stay in step with the ones read in
                // MelranexActivationManagerDetailActivity.onCreate.
                Intent in=new Intent(MelranexActivationManagerActivity.this,MelranexActivationManagerDetailActivity.class);
                Bundle bl=new Bundle();
                bl.putString("billId",model.getTxtId());
                // obOther carries the bill's code string stored by refreshData, so the cast back
                // to String matches what was put in.
                bl.putString("codeId",(String) model.getObOther());
                bl.putInt("allNumber",allNumber);
                bl.putInt("usedNumber",usedNumber);
                in.putExtras(bl);
                startActivity(in);
            }
        });

        // The progress dialog is created only here. Every later response or error dismisses this
        // same instance.
        progress= MelranexDelegate.melranexShowProgress(this,"正在获取列表");
        refreshData(gIndex);
    }

    /**
     * 刷新数据
     */
    private void refreshData(int index){
        // The list is emptied when an "ok" response for the first page arrives. This depends
        // on the field, not on the index argument.
        JSONObject json = new JSONObject();
        // The host comes from MelranexDelegate.getIP(), and the JSON below is wrapped by
        // MelranexDelegate.getRequestBody as the POST body.
        String ip = String.format("https://%s/oa/service/bill/billforuser.aspx", MelranexDelegate.getIP());
        try {
            json.put("method", "listforgroup");
            json.put("userid", MelranexDelegate.userId);
            json.put("index", index);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 回调
        OkGo.<String>post(ip).upRequestBody(MelranexDelegate.getRequestBody(json)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jInfo;
                // result starts as "". If the body can't be parsed or has no "result", the else
                // branch shows that empty text. If "result" is present but "bills" is not, the
                // empty array adds no rows.
                String result = "";
                JSONArray jsonArray = new JSONArray();
                try {
                    jInfo = new JSONObject(response.body());
                    result = jInfo.getString("result");
                    jsonArray = jInfo.getJSONArray("bills");
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                if (result.equals("ok")) {
                    if(gIndex==0){
                        recyclerViewModels.clear();
                    }
                    // The increment comes after the page-0 check above, so a first-page response
                    // still sees 0 and clears the list before refilling it.
                    gIndex++;
                    // These are declared outside the loop. If one item is missing a field, it
                    // is skipped.
                    String billId = null;
                    String code = null;
                    String unit = null;
                    int size = 0;
                    int used = 0;
                    int number = 0;
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jo = jsonArray.getJSONObject(i);
                            billId = jo.getString("id");
                            size = jo.getInt("size");
                            unit = jo.getString("unit");
                            used = jo.getInt("used");
                            number = jo.getInt("number");
                            code=jo.getString("code");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            continue;
                        }

                        String title;
                        // Month units get the "个月" wording. Any other unit is appended right after
                        // the size, so size 2 with unit "天" gives "2天".
                        if(unit.equals("月")){
                            title=String.format("%d个月",size);
                        }else{
                            title=String.format("%d%s",size,unit);
                        }
                        // The detail text is used then total, as in "3/10". The item click handler
                        // splits it back on "/", so the two must keep the same format.
                        RecyclerViewModel tempModel=new RecyclerViewModel(billId,title,String.format("%d/%d",used,number),R.layout.recyclerview_item);
                        tempModel.setObOther(code);
                        tempModel.setImgLeft(R.mipmap.icn_license_gray);
                        tempModel.setImgRight(R.mipmap.icn_arrow_right_lite);
                        tempModel.setRightImgVisible1(false);
                        // A bill whose codes are all used, such as "10/10", has its right-hand
                        // text drawn in grey.
                        if(used==number){
                            tempModel.setRightTextColor(Color.parseColor("#7C838C"));
                        }
                        recyclerViewModels.add(tempModel);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(result);
                }
                // Both indicators are cleared because this one callback serves the first load,
                // pull-to-refresh and load-more alike.
                binding.swipe.setLoading(false);
                binding.swipe.setRefreshing(false);
                progress.melranexDialogDismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progress.melranexDialogDismiss();
                binding.swipe.setLoading(false);
                binding.swipe.setRefreshing(false);
                ToastUtils.showShort("请求失败");
            }
        });
    }
}
