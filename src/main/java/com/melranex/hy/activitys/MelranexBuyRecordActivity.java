/*
 * Lists the user's purchase records, fetched page by page from the bill service and shown in a
 * swipe list. initData sends the first request behind a progress dialog; later pages are requested
 * when the swipe layout's load listener fires, each using gIndex, which goes up by one only after
 * a reply whose result is ok. Each bill becomes a row with its purchase text, price, date, pay
 * type and invoice status. Tapping a row opens the invoice screen with that bill's status, id and
 * amount, and this screen closes when that screen returns RESULT_OK.
 */
package com.melranex.hy.activitys;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

// 购买记录
public class MelranexBuyRecordActivity extends MelranexBaseActivity
{
    private MelranexRecyclerViewNormalAdapter adapter;
    /**
     * Backing list shared with the adapter; the rows of each page are appended to it.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    private ActivitySwipBinding binding;
    /**
     * Next page index to request; starts at 0 and rises by one per ok reply, so a failed or non-ok
     * reply leaves the same page to be asked for on the next load.
     */
    private int gIndex = 0;
    private RecyclerViewModel gRecyclerViewModel;

    /**
     * Created in initData before the first request; both callbacks dismiss it.
     */
    private MelranexAlertProgressDialog progress;

    /**
     * Request code used both to start the invoice screen and to recognise its reply.
     */
    private static int REQUEST_OPENINVOICE;
    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data )
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK from the invoice screen closes this list; any other result leaves it
        // open.
        if ( requestCode == REQUEST_OPENINVOICE && resultCode == Activity.RESULT_OK)
        {
            finish();
        }
    }

    /**
     * Shared close action, used by the toolbar's navigation button.
     */
    View.OnClickListener closeClick = new View.OnClickListener()
    {
        @Override
        public void onClick( View v )
        {
            finish();
        }
    };

    // 初始化界面
    private void initView()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_swip);
        NormalModel model = new NormalModel("购买记录");
        // Hides the toolbar's right-hand item on this screen.
        model.setRightShow(false);
        binding.setModel(model);

        binding.toolbar.setNavigationOnClickListener(closeClick);//返回按钮

        binding.swipe.setOnLoadListener(new MelranexSwipeRefreshlayout.OnLoadListener()
        {
            @Override
            public void onLoad()
            {
                // Loading more asks for the page at gIndex, the one after the last page that came
                // back ok.
                refreshData(gIndex);
            }
        });

        binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh only stops the spinner; it neither reloads nor clears the list.
                binding.swipe.setRefreshing(false);
            }
        });
    }

    // 初始化数据
    private void initData()
    {
        recyclerViewModels = new ArrayList<>();
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.recyclerview, adapter);//线性布局
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick( int position, RecyclerViewModel recyclerViewModel )
            {
                gRecyclerViewModel = recyclerViewModel;

                Intent invoice = new Intent(MelranexBuyRecordActivity.this, MelranexInvoiceActivity.class);
                Bundle bundle = new Bundle();
                // The status was stored as an Integer in obOther when the row was built, so the
                // cast matches; payId is the bill id held in txtOther2, and payMoney is the detail
                // text, such as ¥30.0.
                bundle.putInt("invoiceStatus", (Integer) recyclerViewModel.getObOther());
                bundle.putString("payId", recyclerViewModel.getTxtOther2());
                bundle.putString("payMoney", recyclerViewModel.getTxtDetail());
                invoice.putExtras(bundle);
                startActivityForResult(invoice, REQUEST_OPENINVOICE);//开具发票Activity
            }
        });

        // Shown before the first request and dismissed in whichever callback runs.
        progress = MelranexDelegate.melranexShowProgress(this, "正在获取列表");//加载进度框
        refreshData(gIndex);
    }

    private void refreshData( int index )//刷新接口
    {
        JSONObject jsonObject = new JSONObject();
        // The host comes from MelranexDelegate.getIP(), and the request goes over HTTPS.
        String url = String.format("https://%s/oa/service/bill/billforuser.aspx", MelranexDelegate.getIP());//API
        try
        {
            // The body asks for method list with the current user id and the page index; a
            // JSONException here is only logged and the request is still sent.
            jsonObject.put("method", "list");
            jsonObject.put("userid", MelranexDelegate.userId);
            jsonObject.put("index", index);//根据这个index判断页数
        }
        catch ( JSONException e )
        {
            e.printStackTrace();
        }

        // onSuccess parses the reply and fills the list; onError only clears the loading state and
        // shows a toast.
        OkGo.<String>post(url)//请求访问
                .upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                .execute(new StringCallback()
                {
                    @Override
                    public void onSuccess( Response<String> response )
                    {
                        // If the body is not JSON or has no result, result stays empty, fails the
                        // ok check and is shown as an empty toast; if result parses but bills is
                        // missing, the reply still counts as ok with an empty array, so gIndex
                        // advances with no rows added.
                        String result = "";
                        JSONArray bills = new JSONArray();
                        try
                        {
                            JSONObject jsonObject = new JSONObject(response.body());//将结果转为json
                            result = jsonObject.getString("result");
                            bills = jsonObject.getJSONArray("bills");
                        }
                        catch ( JSONException e )
                        {
                            e.printStackTrace();
                        }

                        if ( result.equals("ok") )
                        {
                            // The page index advances even when the page holds no bills.
                            gIndex++;//更新页码 +1
                            // Declared outside the loop; a bill whose fields fail to parse is
                            // skipped by continue, so no row is built from its partial values.
                            String id = null;
                            int size = 0;
                            int type = 0;
                            double money = 0;
                            int number = 0;
                            String unit = null;
                            String datetime = null;
                            int invoiceStatus = 0;
                            String payType = null;

                            for ( int i = 0; i < bills.length(); i++ )
                            {
                                try
                                {
                                    JSONObject object = bills.getJSONObject(i);
                                    id = object.getString("id");
                                    size = object.getInt("size");
                                    unit = object.getString("unit");
                                    number = object.getInt("number");
                                    type = object.getInt("type");
                                    money = object.getDouble("money");
                                    invoiceStatus = object.getInt("invoicestatus");
                                    datetime = object.getString("paytime");
                                    payType = object.getString("paytype");
                                }
                                catch ( JSONException e )
                                {
                                    e.printStackTrace();
                                    continue;
                                }
                                String txtValue = "";
                                // Month units get 个月 text, so size 3 with unit 月 gives 3个月; any
                                // other unit is appended as it is, so size 1 with unit 年 gives 1年.
                                if ( unit.equals("月") )//unit按月对比
                                    txtValue = String.format("%d个月", size);
                                else
                                    txtValue = String.format("%d%s", size, unit);

                                // The price text is ¥ plus the double's string form, so a money
                                // value of 30 shows as ¥30.0.
                                RecyclerViewModel model = new RecyclerViewModel("", "", "¥" + money, R.layout.recyclerview_buycord);
                                // Types 0 and 1 add a buyer prefix, and a group purchase also
                                // shows the count and sets leftChoose, e.g. number 5 gives 集团购买 5个
                                // 3个月; any other type keeps the bare duration text.
                                if ( type == 0 )//个人购买
                                    txtValue = String.format("个人购买 %s", txtValue);
                                else if ( type == 1 )//集团购买
                                {
                                    txtValue = String.format("集团购买 %d个 %s", number, txtValue);
                                    model.setLeftChoose(true);
                                }
                                // Statuses 1 and 2 share the same label; a status outside 0 to 4
                                // leaves txtOther3 unset.
                                if ( invoiceStatus == 0 )
                                    model.setTxtOther3("开具发票");
                                else if ( invoiceStatus == 1 )
                                    model.setTxtOther3("开具中");
                                else if ( invoiceStatus == 2 )
                                    model.setTxtOther3("开具中");
                                else if ( invoiceStatus == 3 )
                                    model.setTxtOther3("已开具");
                                else if ( invoiceStatus == 4 )
                                    model.setTxtOther3("信息有误");
                                // The raw status is kept in obOther for the click handler, which
                                // passes it to the invoice screen.
                                model.setObOther(invoiceStatus);
                                model.setTxtTitle(txtValue);
                                model.setTxtOther(datetime);//购买日期
                                model.setTxtOther1(payType);//支付方式
                                model.setTxtOther2(id);
                                recyclerViewModels.add(model);//向结果列表中添加
                            }
                            // One redraw per page, after all of its rows are added.
                            adapter.notifyDataSetChanged();//刷新
                        }
                        else
                            ToastUtils.showShort(result);
                        // Both reply paths end the loading state and dismiss the dialog, so a
                        // non-ok reply still lets the user start another load.
                        binding.swipe.setLoading(false);//加载完成停止加载数据
                        progress.melranexDialogDismiss();
                    }

                    @Override
                    public void onError( Response<String> response )
                    {
                        // On a network or HTTP error gIndex is unchanged, so the next load asks
                        // for the same page again.
                        super.onError(response);
                        progress.melranexDialogDismiss();
                        binding.swipe.setLoading(false);//停止加载数据
                        ToastUtils.showShort("请求失败");
                    }
                });
    }
}
