/*
 * Lets a user choose a membership price plan and pay for it through WeChat or Alipay. On creation
 * the layout is bound to a BuyMemberModel and to the click listeners, then a price list is
 * requested and shown as a two-column grid. Tapping a tile marks it as chosen and works out the
 * money and savings text from the price and sale stored on that tile. The buy button checks the
 * head count and a per-order ceiling before it opens a bottom payment popup, and each pay option
 * posts an order that carries the priceId and gUnit captured from the list. The Alipay path runs
 * the SDK on a worker thread and reports back through mHandler, which opens the completion screen
 * and finishes on success.
 */
package com.melranex.hy.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityBuyBinding;
import com.melranex.hy.model.BuyMemberModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.AliPayResult;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;
import com.melranex.hy.utils.MelranexSpaceItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 购买会员
 */

public class MelranexBuyMemberActivity extends MelranexBaseActivity {

    /**
     * Created in initView. The price callback later reads binding.rcItems, so initView has to run
     * before initData.
     */
    private ActivityBuyBinding binding;
    //pop
    private View popupView;
    //pop
    private PopupWindow window;

    /**
     * Holds the state the layout is bound to: purchase type, head count, chosen flag, price, sale,
     * money text, savings text and popup visibility. The listeners below change it, and because
     * the layout reads this single instance, replacing it would mean binding it again.
     */
    private BuyMemberModel memberModel;

    /**
     * Holds one tile per entry in the price response. A tile keeps the id, the title, "¥"+price as
     * its detail, perprice in txtOther, the boxed double price in obOther and the sale as a string
     * in txtOther1. The list stays empty until the price request succeeds, so the clearing loops
     * in the type switches do nothing before that.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    /**
     * Stays null until the price list succeeds, which is why the type-switch listeners check it
     * before notifying.
     */
    private MelranexRecyclerViewNormalAdapter adapter;

    /**
     * Overwritten on each loop pass, so it holds the sizeunit of the last parsed price entry, not
     * of the tapped tile. It is sent as "unit" with both payment requests.
     */
    private String gUnit;
    /**
     * Set only when a tile is tapped and is null before that. It is sent as "priceid" in both
     * payment requests.
     */
    private String priceId;
    private double basePrice;

    /* 支付宝*/
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The signed Alipay order string from the order response. The worker thread reads it when it
     * calls payV2.
     */
    private String resultPayForm;

    private IWXAPI iwxapi;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, the
     * main thread. That lets the Alipay result, posted from the payment worker thread, show toasts
     * and start activities safely.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        //支付完成跳转
                        if (memberModel.getType() == BuyMemberModel.PERSONAL) {
                            // The two branches differ only in the payType extra given to the
                            // completion screen. Each branch opens that screen, reports RESULT_OK
                            // and closes this one.
                            Intent intent = new Intent(MelranexBuyMemberActivity.this, MelranexPayDoneActivity.class);
                            intent.putExtra("payType", BuyMemberModel.PERSONAL);
                            startActivityForResult(intent, 0);

                            // This is set before finish so that whoever started this screen
                            // receives RESULT_OK.
                            setResult(RESULT_OK);

                            finish();
                        } else {
                            Intent intent = new Intent(MelranexBuyMemberActivity.this, MelranexPayDoneActivity.class);
                            intent.putExtra("payType", BuyMemberModel.GROUP);

                            startActivityForResult(intent, 0);
                            setResult(RESULT_OK);
                            finish();
                        }

                    } else {

                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }

                // Only SDK_PAY_FLAG is ever sent, so any other code is ignored.
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The order matters: initData's callback uses the binding and memberModel that initView
        // creates.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy);

        // The layout and every listener here share this one model instance.
        memberModel = new BuyMemberModel(true, 0);
        binding.setBuymodel(memberModel);

        // The listener fields are initialised during construction, which runs before onCreate, so
        // none of them is null at this point.
        binding.setBuyClick(buyClick);
        binding.setCloseInfoClick(closeInfoClick);
        binding.setPersonalClick(personalClick);
        binding.setGroupClick(groupClick);
        binding.setBuyrecordClick(recordClick);

        // The toolbar back arrow simply finishes the screen.
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    private void initData() {
        recyclerViewModels = new ArrayList<>();

        // The host comes from MelranexDelegate.getIP(); the payment requests use the same host.
        String url = String.format("https://%s/oa/service/shop/priceforapp.aspx", MelranexDelegate.getIP());

        // The list request names the method "list" and identifies the app package and the device
        // type.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("method", "list");
            jsonObject.put("app", MelranexDelegate.getPackage());
            jsonObject.put("devicetype", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The dialog is dismissed in both onSuccess and onError, so it closes whichever way the
        // request ends.
        final MelranexAlertProgressDialog progress = MelranexDelegate.melranexShowProgress(this, "正在请求价格");
        OkGo.<String>post(url).upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // These are declared outside the loop. If one entry throws partway
                        // through, the fields not yet read keep the previous entry's values when
                        // this entry's tile is built.
                        String result = "", prices_id = "", prices_title = "";
                        double prices_price = 0;
                        double prices_sale = 0;
                        String prices_sizeunit = "", price_perprice = "";

                        JSONArray prices = null;

                        try {
                            JSONObject json = new JSONObject(response.body());
                            result = json.getString("result");
                            prices = json.getJSONArray("prices");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // If the result is not "ok", the server's result string itself is shown as
                        // the toast.
                        if (result.equals("ok")) {

                            for (int i = 0; i < prices.length(); i++) {

                                try {
                                    JSONObject one = prices.getJSONObject(i);
                                    prices_id = one.getString("id");
                                    one.getInt("size");
                                    prices_price = one.getDouble("price");
                                    prices_sizeunit = one.getString("sizeunit");
                                    price_perprice = one.getString("perprice");
                                    prices_title = one.getString("title");
                                    prices_sale = one.getDouble("sale");

                                    gUnit = prices_sizeunit;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // The detail text is "¥" plus the double's toString, so a price of
                                // 99 shows as "¥99.0".
                                RecyclerViewModel model = new RecyclerViewModel(prices_id,
                                        prices_title,
                                        "¥" + prices_price,
                                        R.layout.recyclerview_price);
                                model.setTxtOther(price_perprice);
                                // The raw price is boxed as a Double here and cast back when the
                                // tile is tapped, so it can be multiplied by the head count.
                                model.setObOther(prices_price);
                                // The sale is kept as text, so 20.0 becomes "20.0", and the tap
                                // handler parses it back with Double.parseDouble.
                                model.setTxtOther1(prices_sale + "");

                                recyclerViewModels.add(model);
                            }

                            adapter = new MelranexRecyclerViewNormalAdapter(MelranexBuyMemberActivity.this,
                                    recyclerViewModels);

                            // This adds 8dp spacing between tiles. It is added once per initData
                            // call.
                            binding.rcItems.addItemDecoration(new MelranexSpaceItemDecoration(ConvertUtils.dp2px(8)));

                            // The adapter is shown in a grid with two columns.
                            MelranexRecyclerViewUtils.setGridManagerAndAdapter(binding.rcItems,
                                    adapter, 2);

                            adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(int position, RecyclerViewModel model) {

                                    //检查是否正确输入了购买人数
                                    if (memberModel.getBuyNumber().equals("")) {
                                        ToastUtils.showShort("人数不能为空");
                                        return;
                                    }

                                    // -1 works as a sentinel. parseInt throws on non-digits or on
                                    // values beyond int range, for example "3000000000", which
                                    // leaves -1 and shows the limit toast.
                                    int num = -1;
                                    try {
                                        num = Integer.parseInt(memberModel.getBuyNumber());
                                    } catch (Exception e) {
                                    }

                                    if (num == -1) {
                                        ToastUtils.showShort("人数输入超过限制");
                                        return;
                                    }

                                    // Clearing every tile before marking the tapped one keeps the
                                    // selection to a single tile.
                                    for (int i = 0; i < recyclerViewModels.size(); i++) {
                                        recyclerViewModels.get(i).setRightChoose(false);
                                    }

                                    model.setRightChoose(true);

                                    memberModel.setChoose(true);

                                    // The tile's sale and price are copied into the model so that
                                    // buyClick's ceiling check and the bound layout can use them.
                                    memberModel.setDoubleSale(Double.parseDouble(model.getTxtOther1()));
                                    memberModel.setDoublePrice((Double) model.getObOther());

                                    // Uses the default-locale formatter. With grouping off, 1200
                                    // prints as "1200" rather than "1,200".
                                    NumberFormat nf = NumberFormat.getInstance();
                                    //不使用千位分隔符
                                    nf.setGroupingUsed(false);

                                    // Personal reuses the tile's detail text as it is. Group
                                    // multiplies price by head count, so 99.0 with a count of "3"
                                    // gives "¥297".
                                    if (memberModel.getType() == BuyMemberModel.PERSONAL) {
                                        memberModel.setTxtMoney(model.getTxtDetail());
                                    } else if (memberModel.getType() == BuyMemberModel.GROUP) {
                                        memberModel.setTxtMoney("¥" + nf.format((Double) model.getObOther()
                                                * Integer.parseInt(memberModel.getBuyNumber())));
                                    }

                                    String result = null;

                                    // Group savings are count times sale, so "3" and "20.0" give
                                    // "节省¥60". Personal savings are the sale alone. The text stays
                                    // null if the type is neither.
                                    if (memberModel.getType() == BuyMemberModel.GROUP)
                                        result = String.format("节省%s",
                                                "¥" + nf.format(Double.parseDouble(memberModel.getBuyNumber()) * Double.parseDouble(model.getTxtOther1())));
                                    else if (memberModel.getType() == BuyMemberModel.PERSONAL) {
                                        result = String.format("节省%s",
                                                "¥" + nf.format(Double.parseDouble(model.getTxtOther1())));
                                    }

                                    memberModel.setTxtSale(result);

                                    // The chosen id is kept for the payment requests, and the
                                    // adapter is notified so the selection marks redraw.
                                    priceId = model.getTxtId();
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else
                            ToastUtils.showShort(result);

                        // Dismissed only after the grid is built or the error toast is shown.
                        progress.melranexDialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                        progress.melranexDialogDismiss();
                        ToastUtils.showShort("网络请求失败");
                    }
                });
    }

    private void showPop() {
        // A new view and window are built on each purchase, replacing the previous references.
        popupView = getLayoutInflater().inflate(R.layout.pop_pay, null);
        // Full width and 228dp high.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(228));
        //设置透明背景
        ColorDrawable dw = new ColorDrawable(Color.parseColor("#00FFFFFF"));
        // The background is transparent, so only the inflated layout's own background shows.
        window.setBackgroundDrawable(dw);

        // With outside touches disabled, the popup closes only through its close icon, a pay
        // option or other dismissal, and each of these reaches the dismiss listener.
        window.setFocusable(true);
        //点击外部不消失
        window.setOutsideTouchable(false);
        window.update();

        ImageView close = popupView.findViewById(R.id.img_close);
        close.setOnClickListener(closePayClick);

        TextView txt = popupView.findViewById(R.id.textview);
        // Shows the money text that the tile tap last stored in the model.
        txt.setText(String.format("金额%s", memberModel.getTxtMoney()));

        LinearLayout weChat = popupView.findViewById(R.id.lin1);
        weChat.setOnClickListener(weChatPayClick);
        LinearLayout alipay = popupView.findViewById(R.id.lin2);
        alipay.setOnClickListener(aliPayClick);

        // Anchored to the bottom edge of the activity's root view.
        window.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);

        // Clears popShow however the window closes. It is registered after showing and still fires
        // on the later dismiss.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                memberModel.setPopShow(false);
            }
        });
    }

    View.OnClickListener buyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The checks run in this order: digits only, not "0", not empty, fits in an int, then
            // the amount ceiling.
            boolean legal = MelranexDelegate.melranexCheckValue(memberModel.getBuyNumber(), "integer");

            if (!legal) {
                ToastUtils.showShort("购买人数只能输入数字");
                return;
            }

            if (memberModel.getBuyNumber().equals("0")) {
                ToastUtils.showShort("人数不能为0");
                return;
            }
            if (memberModel.getBuyNumber().equals("")) {
                ToastUtils.showShort("人数不能为空");
                return;
            }

            int num = -1;
            try {
                num = Integer.parseInt(memberModel.getBuyNumber());
            } catch (Exception e) {
            }

            if (num == -1) {
                ToastUtils.showShort("人数输入超过限制");
                return;
            }

            // Price times count above 50000 shows the contact dialog and stops. For example, 99.0
            // × 600 = 59400 is blocked.
            if (memberModel.getDoublePrice() * Integer.parseInt(memberModel.getBuyNumber()) > 50000) {
                new MelranexAlertDialog(MelranexBuyMemberActivity.this).builder()
                        .setTitle("单笔交易金额超过5万上限")
                        .setMessage(String.format("请联系大客户专员购买\n电话：%s\n邮箱：%s",
                                "10000000000", "sales@contact.example"))
                        .show();
                return;
            }

            // popShow is set before the window is built so the bound layout reflects it.
            memberModel.setPopShow(true);
            showPop();

        }
    };
    View.OnClickListener closeInfoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only hides the info area through the bound model.
            memberModel.setShowInfo(false);
        }
    };

    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    View.OnClickListener recordClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the purchase record screen on top and leaves this one in place.
            Intent intent = new Intent(MelranexBuyMemberActivity.this, MelranexBuyRecordActivity.class);
            startActivity(intent);
        }
    };

    View.OnClickListener personalClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Acts only when switching away from group. It resets the count to "1" and clears both
            // the chosen flag and the tile marks, so a tile must be tapped again to recompute the
            // money.
            if (memberModel.getType() == BuyMemberModel.GROUP) {

                memberModel.setType(BuyMemberModel.PERSONAL);

                memberModel.setBuyNumber("1");
                memberModel.setChoose(false);

                for (int i = 0; i < recyclerViewModels.size(); i++) {
                    recyclerViewModels.get(i).setRightChoose(false);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };
    View.OnClickListener groupClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Acts only when switching away from personal. It keeps the entered count but clears
            // the selection, so the group total is recomputed on the next tile tap.
            if (memberModel.getType() == BuyMemberModel.PERSONAL) {

                memberModel.setType(BuyMemberModel.GROUP);
                memberModel.setChoose(false);

                for (int i = 0; i < recyclerViewModels.size(); i++) {
                    recyclerViewModels.get(i).setRightChoose(false);
                }

                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }

        }
    };

    View.OnClickListener closePayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resets the flag as well as dismissing, so the bound layout follows even before the
            // dismiss listener runs.
            memberModel.setPopShow(false);
            window.dismiss();
        }
    };

    View.OnClickListener weChatPayClick = new View.OnClickListener() {

        // These are held on the listener so the pay runnable can read them. Each order response
        // overwrites them.
        String appId = "", partnerId = "", packageId = "", nonceStr = "", prepayId = "", sign = "", timeStamp = "";

        @Override
        public void onClick(View v) {

            // The check comes before dismissing, so the popup stays open when WeChat is absent.
            if (!MelranexDelegate.isWeixinAvilible(MelranexBuyMemberActivity.this)) {
                ToastUtils.showShort("请先安装微信");
                return;
            }

            memberModel.setPopShow(false);
            window.dismiss();

            final MelranexAlertProgressDialog progress = MelranexDelegate.melranexShowProgress(MelranexBuyMemberActivity.this, "正在请求");

            String url = String.format("https://%s/oa/service/shop/payforapp.aspx", MelranexDelegate.getIP());

            JSONObject jsonObject = new JSONObject();
            try {

                jsonObject.put("method", "wxsdkpay");
                // Personal orders always send a number of 1. Group orders send the parsed head
                // count.
                if (memberModel.getType() == BuyMemberModel.PERSONAL)
                    jsonObject.put("number", 1);
                else if (memberModel.getType() == BuyMemberModel.GROUP)
                    jsonObject.put("number", Integer.parseInt(memberModel.getBuyNumber()));

                jsonObject.put("priceid", priceId);
                jsonObject.put("unit", gUnit);
                // type is the model's int constant, matching MelranexDelegate.payType.
                jsonObject.put("type", memberModel.getType());
                // The user id comes from the static field on MelranexDelegate.
                jsonObject.put("userid", MelranexDelegate.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            OkGo.<String>post(url).upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            String result = "";

                            // The result is read last. If any payment field is missing, the
                            // JSONException leaves the result as "" and the else branch toasts it.
                            try {
                                JSONObject json = new JSONObject(response.body());
                                appId = json.getString("appid");
                                partnerId = json.getString("mchid");
                                nonceStr = json.getString("noncestr");
                                prepayId = json.getString("prepayid");
                                sign = json.getString("sign");
                                timeStamp = json.getString("timestamp");
                                packageId = json.getString("package");

                                result = json.getString("result");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (result.equals("ok")) {

                                // The type is recorded in MelranexDelegate.payType before handing off
                                // to WeChat; nothing in this class receives the WeChat outcome.
                                MelranexDelegate.payType = memberModel.getType();

                                // RESULT_OK is reported as soon as WeChat is handed the request,
                                // whatever the type.
                                if (memberModel.getType() == BuyMemberModel.PERSONAL) {
                                    setResult(RESULT_OK);
                                } else {
                                    setResult(RESULT_OK);
                                }

                                // The API object is created without an app id and then registered
                                // with the appid the server returned.
                                iwxapi = WXAPIFactory.createWXAPI(MelranexBuyMemberActivity.this, null);
                                iwxapi.registerApp(appId);

                                final Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // Maps the server's "mchid" to partnerId and its "package"
                                        // to packageValue.
                                        PayReq req = new PayReq();
                                        req.appId = appId;
                                        req.partnerId = partnerId;
                                        req.prepayId = prepayId;
                                        req.packageValue = packageId;
                                        req.nonceStr = nonceStr;
                                        req.timeStamp = timeStamp;
                                        req.sign = sign;
                                        req.checkArgs();
                                        iwxapi.sendReq(req);
                                    }
                                };

                                // 在子线程中发起支付
                                Thread payThread = new Thread(payRunnable);
                                // The hand-off to WeChat runs on a new thread. The progress dialog
                                // is dismissed right after this, not when payment completes.
                                payThread.start();
                            } else {
                                ToastUtils.showShort(result);
                            }

                            progress.melranexDialogDismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                            progress.melranexDialogDismiss();
                            ToastUtils.showShort("请求失败");
                        }
                    });
        }
    };

    View.OnClickListener aliPayClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // No install check here. The popup closes as soon as the option is tapped.
            memberModel.setPopShow(false);
            window.dismiss();

            final MelranexAlertProgressDialog progress = MelranexDelegate.melranexShowProgress(MelranexBuyMemberActivity.this, "正在请求");

            String url = String.format("https://%s/oa/service/shop/payforapp.aspx", MelranexDelegate.getIP());

            JSONObject jsonObject = new JSONObject();
            try {

                // Same body as the WeChat order apart from the method name.
                jsonObject.put("method", "alisdkpay");
                if (memberModel.getType() == BuyMemberModel.PERSONAL)
                    jsonObject.put("number", 1);
                else if (memberModel.getType() == BuyMemberModel.GROUP)
                    jsonObject.put("number", Integer.parseInt(memberModel.getBuyNumber()));

                jsonObject.put("priceid", priceId);
                jsonObject.put("unit", gUnit);
                jsonObject.put("type", memberModel.getType());
                jsonObject.put("userid", MelranexDelegate.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            OkGo.<String>post(url).upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            String result = "";

                            try {
                                JSONObject json = new JSONObject(response.body());
                                result = json.getString("result");

                                // The signed order string is passed unchanged to PayTask.payV2.
                                resultPayForm = json.getString("payform");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            if (result.equals("ok")) {

                                final Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        // payV2 blocks until the user leaves the Alipay flow,
                                        // which is why it runs on the worker thread. The true
                                        // argument asks the SDK to show its own loading indicator.
                                        PayTask alipay = new PayTask(MelranexBuyMemberActivity.this);
                                        Map<String, String> result = alipay.payV2(resultPayForm, true);

                                        // The result map is wrapped with SDK_PAY_FLAG so that
                                        // mHandler can handle it on the main thread.
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        mHandler.sendMessage(msg);
                                    }
                                };

                                // 在子线程中发起支付
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();


                            } else
                                ToastUtils.showShort(result);

                            // Dismissed as soon as the payment thread starts. The outcome arrives
                            // later through mHandler.
                            progress.melranexDialogDismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);

                            // On network failure the popup is already gone, so the user has to
                            // press buy again to retry.
                            progress.melranexDialogDismiss();
                            ToastUtils.showShort("请求失败");
                        }
                    });
        }
    };

}
