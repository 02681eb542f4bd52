/*
 * Shows an invoice form as a list of title/value rows, either as a new form the user fills in and
 * submits or as an existing invoice loaded from the server. onCreate reads invoiceStatus, payId
 * and payMoney from the intent. Status 0 builds an editable form through openInvoice, prefilled
 * from MelranexDatabase, while statuses 1 to 4 call loadInvoice, which fills the same list through
 * loadNormal or loadProfessional. On submit, postClick copies row values into the tax* fields by
 * row title and posts them at once (normal type) or after the web view returns RESULT_OK
 * (professional type); success saves them back to MelranexDatabase.
 */
package com.melranex.hy.activitys;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.adapter.MelranexRecyclerViewNormalAdapter;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityInvoiceBinding;
import com.melranex.hy.model.InvoiceModel;
import com.melranex.hy.model.RecyclerViewModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;
import com.melranex.hy.utils.MelranexDatabase;
import com.melranex.hy.utils.MelranexRecyclerViewUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity in which one list, recyclerViewModels, is both what the adapter shows and what
 * postClick reads back. Every form builder writes into that list, and the tax* fields carry values
 * from postClick to the request builders in postClick and onActivityResult.
 */
public class MelranexInvoiceActivity extends MelranexBaseActivity {
    /**
     * Taken from the intent extra "invoiceStatus". 0 selects a new editable form and 1 to 4 load
     * the stored invoice; loadInvoice reads it again to choose the layout and whether rows are
     * editable. Any other value leaves the list empty.
     */
    private int invoiceStatus;
    /**
     * Sent as "id" in both the submit request and the "invoicedetail" request.
     */
    private String payId;
    /**
     * Shown unchanged as the read-only amount row in every layout and never sent in a request.
     * Because postClick checks every row, an empty value here blocks submission.
     */
    private String payMoney;

    /**
     * Backing list shared with the adapter. Every builder changes it in place and then calls
     * notifyDataSetChanged, and postClick reads it, so row titles act as keys.
     */
    private ArrayList<RecyclerViewModel> recyclerViewModels;
    /**
     * Bound to the layout. Its open invoice type decides which form openInvoice builds, which
     * branch postClick takes and the "intype" value that is sent.
     */
    private InvoiceModel invoiceModel;
    private MelranexRecyclerViewNormalAdapter adapter;
    private ActivityInvoiceBinding binding;
    /**
     * Holds the progress dialog of the latest request; each request callback dismisses the dialog
     * stored here when it completes.
     */
    private MelranexAlertProgressDialog progress;

    /**
     * Submit values, filled by postClick from the rows whose titles match and read again in
     * onActivityResult. They start as "", so a field whose row is absent from the current form,
     * such as the bank fields on the normal form, is sent as "" unless an earlier submit attempt
     * in this activity already set it.
     */
    String taxName = "";
    String taxId = "";
    String taxEmail = "";
    String taxAddress = "";
    String taxBankname = "";
    String taxPhone = "";
    String taxbankaccount = "";
    String taxMailAddress = "";
    String taxMailPhone = "";
    String taxMailNumber = "";
    String taxMailName = "";

    /**
     * Switches to the professional form only when the current type is NORMAL, so a repeated tap
     * does not rebuild the list. Switching rebuilds the rows from saved values, so text entered
     * but not yet submitted is dropped.
     */
    View.OnClickListener professionalClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //专用发票
            if (invoiceModel.getOpenInvoiceType() == InvoiceModel.NORMAL) {
                invoiceModel.setOpenInvoiceType(InvoiceModel.PROFESSIONAL);
                openInvoice(InvoiceModel.PROFESSIONAL);
            }
        }
    };
    /**
     * Mirror of professionalClick: it acts only when the current type is PROFESSIONAL, then
     * rebuilds the shorter normal form and drops unsubmitted edits in the same way.
     */
    View.OnClickListener normalClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //普通发票
            if (invoiceModel.getOpenInvoiceType() == InvoiceModel.PROFESSIONAL) {
                invoiceModel.setOpenInvoiceType(InvoiceModel.NORMAL);
                openInvoice(InvoiceModel.NORMAL);
            }

        }
    };
    View.OnClickListener copyClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Puts the invoice_address string resource on the clipboard as plain text with the
            // label "text", then confirms with a toast.
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("text", getResources().getString(R.string.invoice_address));
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("已复制到剪贴板");
        }
    };
    /**
     * Submit handler. It reads every row, stops at the first unfilled or over-long one with a
     * toast, and otherwise sends or defers the request according to the invoice type.
     */
    View.OnClickListener postClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Validation and collection happen in one pass. The loop stops at the first row that
            // fails, and title becomes the text shown after "请填写" in the toast at the end.
            boolean takeInfo = true;
            String title = null;
            for (int i = 0; i < recyclerViewModels.size(); i++) {
                RecyclerViewModel model = recyclerViewModels.get(i);
                // Every row is checked, including the read-only amount and content rows. "请输入"
                // counts as empty because it is the placeholder openInvoice puts in unfilled rows.
                if (model.getTxtDetail().equals("") || model.getTxtDetail().equals("请输入")) {
                    takeInfo = false;
                    title = model.getTxtTitle();
                    break;
                } else if (model.getTxtDetail().length() > 254) {
                    takeInfo = false;
                    title = "少于255个字符";
                    break;
                }
                // Row titles map a row to a submit field. They must match the titles built in
                // openInvoice, loadNormal and loadProfessional, or the value is not collected.
                // Rows with other titles, such as the amount and content rows, are skipped.
                if (model.getTxtTitle().equals("发票抬头")) {
                    taxName = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("发票税号")) {
                    taxId = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("电子邮箱")) {
                    taxEmail = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("公司地址")) {
                    taxAddress = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("开户行名称")) {
                    taxBankname = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("公司电话")) {
                    taxPhone = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("银行账号")) {
                    taxbankaccount = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("邮寄地址")) {
                    taxMailAddress = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("邮政编码")) {
                    taxMailNumber = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("收件人")) {
                    taxMailName = model.getTxtDetail();
                } else if (model.getTxtTitle().equals("联系电话")) {
                    taxMailPhone = model.getTxtDetail();
                }
            }
            // Only a form with no empty, placeholder or over-long row reaches the request.
            if (takeInfo) {
                // The professional type first shows a page in MelranexWebViewActivity with request
                // code 0. The request itself is sent from onActivityResult, and only if that
                // activity returns RESULT_OK, using the tax* values collected above.
                if (invoiceModel.getOpenInvoiceType() == InvoiceModel.PROFESSIONAL) {
                    Intent intent = new Intent(MelranexInvoiceActivity.this, MelranexWebViewActivity.class);
                    Bundle b = new Bundle();
                    b.putString("url", "https://www.company.example/oa/service/clause/invoice.html");
                    b.putBoolean("visible", true);
                    intent.putExtras(b);
                    startActivityForResult(intent, 0);
                }
                else {
                    // The normal type posts at once. The body carries every tax* field even when
                    // its row is not on the form, with "intype" taken from the current open
                    // invoice type.
                    progress = MelranexDelegate.melranexShowProgress(MelranexInvoiceActivity.this,"请求中");
                    String postUrl = String.format("https://%s/oa/service/bill/billforuser.aspx", MelranexDelegate.getIP());
                    org.json.JSONObject jsonObject = new org.json.JSONObject();
                    try {
                        jsonObject.put("method", "invoice");
                        jsonObject.put("id", payId);
                        jsonObject.put("inbankaccount", taxbankaccount);
                        jsonObject.put("inname", taxName);
                        jsonObject.put("inadress", taxAddress);
                        jsonObject.put("inbankname", taxBankname);
                        jsonObject.put("incode", taxId);
                        jsonObject.put("inphone", taxPhone);
                        jsonObject.put("inemail", taxEmail);
                        jsonObject.put("intype", invoiceModel.getOpenInvoiceType());
                        jsonObject.put("userid", MelranexDelegate.userId);
                        jsonObject.put("mailaddress", taxMailAddress);
                        jsonObject.put("mailphone", taxMailPhone);
                        jsonObject.put("mailnumber", taxMailNumber);
                        jsonObject.put("mailname", taxMailName);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The JSONObject goes through MelranexDelegate.getRequestBody to become the
                    // posted body; the endpoint host comes from MelranexDelegate.getIP().
                    OkGo.<String>post(postUrl).upRequestBody(MelranexDelegate.getRequestBody(jsonObject)).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // Both default to "", so a reply that is not JSON or lacks "result"
                            // falls to the toast branch with whatever msg was read, which may be
                            // "".
                            String result = "";
                            String msg = "";
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                result = jsonObject.getString("result");
                                msg = jsonObject.getString("msg");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (result.equals("ok")) {
                                // On "ok", each submitted value is saved under the key that
                                // openInvoice reads, so the next new form is prefilled with these
                                // values.
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxname", taxName);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxid", taxId);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxemail", taxEmail);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxaddress", taxAddress);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxbankname", taxBankname);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxphone", taxPhone);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxbankaccount", taxbankaccount);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailaddress", taxMailAddress);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailphone", taxMailPhone);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailnumber", taxMailNumber);
                                MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailname", taxMailName);
                                // RESULT_OK reports a submitted invoice to the starting activity.
                                // The activity closes only when the user taps the dialog button.
                                setResult(RESULT_OK);
                                new MelranexAlertDialog(MelranexInvoiceActivity.this).builder()
                                        .setMessage(String.format("%s\n%s\n%s", getResources().getString(R.string.invoice_addresstip), getResources().getString(R.string.invoice_address), getResources().getString(R.string.invoice_info)))
                                        .setTitle("开具需知")
                                        .setNegativeButton("知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                finish();
                                            }
                                        }).show();
                            } else {
                                ToastUtils.showShort(msg);
                            }
                            // Runs after either branch, so the progress dialog closes whether the
                            // server answered "ok" or not.
                            progress.melranexDialogDismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Network failures only show a toast. The form and its values stay as
                            // they were, so the user can submit again.
                            ToastUtils.showShort("网络错误");
                            progress.melranexDialogDismiss();
                            super.onError(response);
                        }
                    });
                }
            } else {
                String message = String.format("请填写%s", title);
                ToastUtils.showShort(message);
            }
        }
    };
    /**
     * Attached to the toolbar navigation icon; closes the activity without setting a result.
     */
    View.OnClickListener closeClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, which passes invoiceStatus to the model.
        // initView must run before initData, which uses the binding's list view and invoiceModel.
        Intent intent = getIntent();
        Bundle b = intent.getExtras();
        invoiceStatus = b.getInt("invoiceStatus");
        payId = b.getString("payId");
        payMoney = b.getString("payMoney");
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

    /**
     * Second half of the professional submit started in postClick; it runs when the web view
     * closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the web view started by postClick for the professional type. Any
        // result other than RESULT_OK, such as the user backing out, sends nothing.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // Builds the same body as the normal path in postClick from the tax* fields that
                // postClick filled before starting the web view, so those fields must not change
                // in between.
                progress = MelranexDelegate.melranexShowProgress(this,"请求中");
                String postUrl = String.format("https://%s/oa/service/bill/billforuser.aspx", MelranexDelegate.getIP());
                org.json.JSONObject jsonObject = new org.json.JSONObject();
                try {
                    jsonObject.put("method", "invoice");
                    jsonObject.put("id", payId);
                    jsonObject.put("inbankaccount", taxbankaccount);
                    jsonObject.put("inname", taxName);
                    jsonObject.put("inadress", taxAddress);
                    jsonObject.put("inbankname", taxBankname);
                    jsonObject.put("incode", taxId);
                    jsonObject.put("inphone", taxPhone);
                    jsonObject.put("inemail", taxEmail);
                    jsonObject.put("intype", invoiceModel.getOpenInvoiceType());
                    jsonObject.put("userid", MelranexDelegate.userId);
                    jsonObject.put("mailaddress", taxMailAddress);
                    jsonObject.put("mailphone", taxMailPhone);
                    jsonObject.put("mailnumber", taxMailNumber);
                    jsonObject.put("mailname", taxMailName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                OkGo.<String>post(postUrl).upRequestBody(MelranexDelegate.getRequestBody(jsonObject)).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reply handling matches postClick: "ok" saves the values, sets RESULT_OK
                        // and shows the notice, and anything else shows msg in a toast.
                        String result = "";
                        String msg = "";
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            result = jsonObject.getString("result");
                            msg = jsonObject.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (result.equals("ok")) {
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxname", taxName);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxid", taxId);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxemail", taxEmail);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxaddress", taxAddress);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxbankname", taxBankname);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxphone", taxPhone);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxbankaccount", taxbankaccount);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailaddress", taxMailAddress);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailphone", taxMailPhone);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailnumber", taxMailNumber);
                            MelranexDatabase.getInstance(MelranexDelegate.getDirPath(MelranexInvoiceActivity.this)).updateAppConfigDetail("taxmailname", taxMailName);
                            setResult(RESULT_OK);
                            // The dialog is kept in a final local so the button handler can
                            // dismiss it after calling finish. This path uses the positive button,
                            // where postClick uses the negative one.
                            final MelranexAlertDialog alertDialog = new MelranexAlertDialog(MelranexInvoiceActivity.this);
                            alertDialog.builder()
                                    .setMessage(String.format("%s\n%s\n%s", getResources().getString(R.string.invoice_addresstip), getResources().getString(R.string.invoice_address), getResources().getString(R.string.invoice_info)))
                                    .setTitle("开具需知")
                                    .setPositiveButton("知道了", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            finish();
                                            alertDialog.melranexDialogDismiss();
                                        }
                                    }).show();
                        } else {
                            ToastUtils.showShort(msg);
                        }

                        // The progress dialog closes on both outcomes; onError below does the same
                        // for network failures.
                        progress.melranexDialogDismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        ToastUtils.showShort("网络错误");
                        progress.melranexDialogDismiss();
                        super.onError(response);
                    }
                });

            }
        }
    }

    //============================ Private ================================

    private void initView() {
        // setContentView inflates the layout and returns the binding, which every later step
        // depends on.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice);
        // The model always starts as NORMAL. loadInvoice may switch it to PROFESSIONAL for status
        // 4, and the two type listeners switch it on taps.
        invoiceModel = new InvoiceModel(InvoiceModel.NORMAL);
        // The raw status is stored on the model for the layout binding to read.
        invoiceModel.setInvoiceType(invoiceStatus);
        binding.setInvoicemodel(invoiceModel);
        // The type, submit and copy listeners are passed as binding variables so that the layout
        // attaches them.
        binding.setNormalClick(normalClick);
        binding.setProfessionalClick(professionalClick);
        binding.setPostClick(postClick);
        binding.setCopyClick(copyClick);
        binding.toolbar.setNavigationOnClickListener(closeClick);
    }

    /**
     * Creates the list and adapter, wires row taps to an input dialog, then fills the list
     * according to invoiceStatus.
     */
    private void initData() {
        // The list is created here once. openInvoice clears it, but loadNormal and
        // loadProfessional only append, so they rely on it still being empty.
        recyclerViewModels = new ArrayList<>();
        adapter = new MelranexRecyclerViewNormalAdapter(this, recyclerViewModels);
        adapter.setOnItemClickListener(new MelranexRecyclerViewNormalAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, final RecyclerViewModel recyclerViewModel) {
                // Only rows whose id is "click" open an input dialog. Rows created with "" as id,
                // such as amount and content, ignore taps, and so do all rows of a loaded invoice
                // unless the status is 4.
                if (recyclerViewModel.getTxtId().equals("click")) {
                    String value = "";
                    // The placeholder is not passed as a value, so the dialog opens empty for
                    // unfilled rows and with the current text otherwise.
                    if (!recyclerViewModel.getTxtDetail().equals("请输入")) {
                        value = recyclerViewModel.getTxtDetail();
                    }
                    // Bank account and postcode rows ask for "integer" input; every other row asks
                    // for "text".
                    String type = "text";
                    if (recyclerViewModel.getTxtTitle().equals("银行账号")) {
                        type = "integer";
                    }
                    if (recyclerViewModel.getTxtTitle().equals("邮政编码")) {
                        type = "integer";
                    }
                    if (recyclerViewModel.getTxtTitle().equals("银行账号")) {
                        type = "integer";
                    }
                    // Passes the title, the current value, the strings "不" and "确定", the input
                    // type and false to MelranexDelegate. The entered text comes back in a Message
                    // whose data holds it under "value".
                    MelranexDelegate.melranexShowInput(MelranexInvoiceActivity.this, recyclerViewModel.getTxtTitle(), value, "不", "确定", type, false, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            Bundle bundle = msg.getData();
                            String value = bundle.getString("value");
                            // An empty entry, or the placeholder itself, is ignored, so the row
                            // keeps its earlier value and colour rather than being cleared.
                            if (value.equals("") || value.equals("请输入")) {
                                return;
                            }
                            recyclerViewModel.setTxtDetail(value);
                            // The darker colour marks a row as filled, matching what openInvoice
                            // uses for prefilled rows. notifyDataSetChanged redraws the list,
                            // which holds this same row object.
                            recyclerViewModel.setRightTextColor(Color.parseColor("#3A3D42"));
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        // Attaches the adapter to the list view before any rows exist; the builders below fill the
        // shared list and notify the adapter.
        MelranexRecyclerViewUtils.setLinearManagerAndAdapter(binding.rcItems, adapter);

        // Status 0 builds the normal form prefilled from saved values, statuses 1 to 4 fetch the
        // existing invoice, and any other value leaves the list empty.
        if (invoiceStatus == 0) {
            openInvoice(InvoiceModel.NORMAL);
        } else if (invoiceStatus == 1) {
            loadInvoice();
        } else if (invoiceStatus == 2) {
            loadInvoice();
        } else if (invoiceStatus == 3) {
            loadInvoice();
        } else if (invoiceStatus == 4) {
            loadInvoice();
        }
    }

    /**
     * Rebuilds the editable form for the given type. Saved values are read from MelranexDatabase
     * under the keys that the submit success handlers write. A null or "" value leaves the row
     * showing the "请输入" placeholder in the lighter #CBCDD1; any other value replaces the
     * placeholder and switches the row to #3A3D42.
     */
    private void openInvoice(int type) {
        // Clearing first makes a type switch replace the rows rather than append to them.
        recyclerViewModels.clear();
        String taxname = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxname");
        String taxid = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxid");
        String taxemail = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxemail");
        String taxmailaddress = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxmailaddress");
        String taxmailnumber = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxmailnumber");
        String taxmailname = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxmailname");
        String taxmailphone = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxmailphone");
        // The normal form has nine rows in this order: "发票抬头", "发票税号", "发票金额", "发票内容", "电子邮箱",
        // "邮寄地址", "邮政编码", "收件人", "联系电话".
        if (type == InvoiceModel.NORMAL) {
            // Clears the model's professional-info flag, which the professional branch and
            // loadProfessional set.
            invoiceModel.setShowProfessionalInfo(false);
            //====发票抬头====
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel("click", "发票抬头", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel.setLeftImgVisible(false);
            recyclerViewModel.setRightImgVisible(false);
            recyclerViewModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxname != null) {
                if (!taxname.equals("")) {
                    recyclerViewModel.setTxtDetail(taxname);
                    recyclerViewModel.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel);
            //====发票税号====
            RecyclerViewModel recyclerViewModel2 = new RecyclerViewModel("click", "发票税号", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel2.setLeftImgVisible(false);
            recyclerViewModel2.setRightImgVisible(false);
            recyclerViewModel2.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxid != null) {
                if (!taxid.equals("")) {
                    recyclerViewModel2.setTxtDetail(taxid);
                    recyclerViewModel2.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel2);
            //====发票金额====
            RecyclerViewModel recyclerViewModel3 = new RecyclerViewModel("", "发票金额", payMoney, R.layout.recyclerview_noleftitem);
            recyclerViewModel3.setLeftImgVisible(false);
            recyclerViewModel3.setRightImgVisible(false);
            recyclerViewModel3.setRightTextColor(Color.parseColor("#7C838C"));
            recyclerViewModels.add(recyclerViewModel3);
            //====发票内容====
            RecyclerViewModel recyclerViewModel4_1 = new RecyclerViewModel("", "发票内容", "软件产品", R.layout.recyclerview_noleftitem);
            recyclerViewModel4_1.setLeftImgVisible(false);
            recyclerViewModel4_1.setRightImgVisible(false);
            recyclerViewModel4_1.setRightTextColor(Color.parseColor("#7C838C"));
            recyclerViewModels.add(recyclerViewModel4_1);
            //====电子邮箱====
            RecyclerViewModel recyclerViewModel5 = new RecyclerViewModel("click", "电子邮箱", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel5.setLeftImgVisible(false);
            recyclerViewModel5.setRightImgVisible(false);
            recyclerViewModel5.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxemail != null) {
                if (!taxemail.equals("")) {
                    recyclerViewModel5.setTxtDetail(taxemail);
                    recyclerViewModel5.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel5);
            //====邮寄地址====
            RecyclerViewModel recyclerViewModel6 = new RecyclerViewModel("click", "邮寄地址", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel6.setLeftImgVisible(false);
            recyclerViewModel6.setRightImgVisible(false);
            recyclerViewModel6.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailaddress != null) {
                if (!taxmailaddress.equals("")) {
                    recyclerViewModel6.setTxtDetail(taxmailaddress);
                    recyclerViewModel6.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel6);
            //====邮政编码====
            RecyclerViewModel recyclerViewModel7_1 = new RecyclerViewModel("click", "邮政编码", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel7_1.setLeftImgVisible(false);
            recyclerViewModel7_1.setRightImgVisible(false);
            recyclerViewModel7_1.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailnumber != null) {
                if (!taxmailnumber.equals("")) {
                    recyclerViewModel7_1.setTxtDetail(taxmailnumber);
                    recyclerViewModel7_1.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel7_1);
            //====收件人====
            RecyclerViewModel recyclerViewModel7 = new RecyclerViewModel("click", "收件人", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel7.setLeftImgVisible(false);
            recyclerViewModel7.setRightImgVisible(false);
            recyclerViewModel7.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailname != null) {
                if (!taxmailname.equals("")) {
                    recyclerViewModel7.setTxtDetail(taxmailname);
                    recyclerViewModel7.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel7);
            //====联系电话====
            RecyclerViewModel recyclerViewModel8 = new RecyclerViewModel("click", "联系电话", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel8.setLeftImgVisible(false);
            recyclerViewModel8.setRightImgVisible(false);
            recyclerViewModel8.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailphone != null) {
                if (!taxmailphone.equals("")) {
                    recyclerViewModel8.setTxtDetail(taxmailphone);
                    recyclerViewModel8.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel8);

            adapter.notifyDataSetChanged();
        } else if (type == InvoiceModel.PROFESSIONAL) {
            // The four company and bank keys are read only for the professional form. The local
            // taxbankaccount here shadows the field of the same name, which this method leaves
            // alone.
            String taxaddress = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxaddress");
            String taxbankname = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxbankname");
            String taxphone = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxphone");
            String taxbankaccount = MelranexDatabase.getInstance(MelranexDelegate.getDirPath(this)).getAppConfigDetail("taxbankaccount");
            // The professional form has thirteen rows: the nine of the normal form, plus "公司电话",
            // "公司地址", "开户行名称" and "银行账号" inserted after "电子邮箱".
            invoiceModel.setShowProfessionalInfo(true);
            //====发票抬头====
            RecyclerViewModel recyclerViewModel = new RecyclerViewModel("click", "发票抬头", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel.setLeftImgVisible(false);
            recyclerViewModel.setRightImgVisible(false);
            recyclerViewModel.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxname != null) {
                if (!taxname.equals("")) {
                    recyclerViewModel.setTxtDetail(taxname);
                    recyclerViewModel.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel);
            //====发票税号====
            RecyclerViewModel recyclerViewModel2 = new RecyclerViewModel("click", "发票税号", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel2.setLeftImgVisible(false);
            recyclerViewModel2.setRightImgVisible(false);
            recyclerViewModel2.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxid != null) {
                if (!taxid.equals("")) {
                    recyclerViewModel2.setTxtDetail(taxid);
                    recyclerViewModel2.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel2);
            //====发票金额====
            RecyclerViewModel recyclerViewModel3 = new RecyclerViewModel("", "发票金额", payMoney, R.layout.recyclerview_noleftitem);
            recyclerViewModel3.setLeftImgVisible(false);
            recyclerViewModel3.setRightImgVisible(false);
            recyclerViewModel3.setRightTextColor(Color.parseColor("#7C838C"));
            recyclerViewModels.add(recyclerViewModel3);
            //====发票内容====
            RecyclerViewModel recyclerViewModel4 = new RecyclerViewModel("", "发票内容", "软件产品", R.layout.recyclerview_noleftitem);
            recyclerViewModel4.setLeftImgVisible(false);
            recyclerViewModel4.setRightImgVisible(false);
            recyclerViewModel4.setRightTextColor(Color.parseColor("#7C838C"));
            recyclerViewModels.add(recyclerViewModel4);
            //====电子邮箱====
            RecyclerViewModel recyclerViewModel5 = new RecyclerViewModel("click", "电子邮箱", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel5.setLeftImgVisible(false);
            recyclerViewModel5.setRightImgVisible(false);
            recyclerViewModel5.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxemail != null) {
                if (!taxemail.equals("")) {
                    recyclerViewModel5.setTxtDetail(taxemail);
                    recyclerViewModel5.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel5);
            //====公司电话====
            RecyclerViewModel recyclerViewModel8 = new RecyclerViewModel("click", "公司电话", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel8.setLeftImgVisible(false);
            recyclerViewModel8.setRightImgVisible(false);
            recyclerViewModel8.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxphone != null) {
                if (!taxphone.equals("")) {
                    recyclerViewModel8.setTxtDetail(taxphone);
                    recyclerViewModel8.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel8);
            //====公司地址====
            RecyclerViewModel recyclerViewModel6 = new RecyclerViewModel("click", "公司地址", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel6.setLeftImgVisible(false);
            recyclerViewModel6.setRightImgVisible(false);
            recyclerViewModel6.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxaddress != null) {
                if (!taxaddress.equals("")) {
                    recyclerViewModel6.setTxtDetail(taxaddress);
                    recyclerViewModel6.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel6);
            //====开户行名称====
            RecyclerViewModel rm18 = new RecyclerViewModel("click", "开户行名称", "请输入", R.layout.recyclerview_noleftitem);
            rm18.setLeftImgVisible(false);
            rm18.setRightImgVisible(false);
            rm18.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxbankname != null) {
                if (!taxbankname.equals("")) {
                    rm18.setTxtDetail(taxbankname);
                    rm18.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(rm18);

            // This row's title is also checked in initData to request integer input and in
            // postClick to fill taxbankaccount.
            RecyclerViewModel rm81 = new RecyclerViewModel("click", "银行账号", "请输入", R.layout.recyclerview_noleftitem);
            rm81.setLeftImgVisible(false);
            rm81.setRightImgVisible(false);
            rm81.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxbankaccount != null) {
                if (!taxbankaccount.equals("")) {
                    rm81.setTxtDetail(taxbankaccount);
                    rm81.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(rm81);

            //====邮寄地址====
            RecyclerViewModel recyclerViewModel7 = new RecyclerViewModel("click", "邮寄地址", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel7.setLeftImgVisible(false);
            recyclerViewModel7.setRightImgVisible(false);
            recyclerViewModel7.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailaddress != null) {
                if (!taxmailaddress.equals("")) {
                    recyclerViewModel7.setTxtDetail(taxmailaddress);
                    recyclerViewModel7.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel7);
            //====邮政编码====
            RecyclerViewModel recyclerViewModel7_1 = new RecyclerViewModel("click", "邮政编码", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel7_1.setLeftImgVisible(false);
            recyclerViewModel7_1.setRightImgVisible(false);
            recyclerViewModel7_1.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailnumber != null) {
                if (!taxmailnumber.equals("")) {
                    recyclerViewModel7_1.setTxtDetail(taxmailnumber);
                    recyclerViewModel7_1.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel7_1);
            //====收件人====
            RecyclerViewModel recyclerViewModel11 = new RecyclerViewModel("click", "收件人", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel11.setLeftImgVisible(false);
            recyclerViewModel11.setRightImgVisible(false);
            recyclerViewModel11.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailname != null) {
                if (!taxmailname.equals("")) {
                    recyclerViewModel11.setTxtDetail(taxmailname);
                    recyclerViewModel11.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel11);
            //====联系电话====
            RecyclerViewModel recyclerViewModel12 = new RecyclerViewModel("click", "联系电话", "请输入", R.layout.recyclerview_noleftitem);
            recyclerViewModel12.setLeftImgVisible(false);
            recyclerViewModel12.setRightImgVisible(false);
            recyclerViewModel12.setRightTextColor(Color.parseColor("#CBCDD1"));
            if (taxmailphone != null) {
                if (!taxmailphone.equals("")) {
                    recyclerViewModel12.setTxtDetail(taxmailphone);
                    recyclerViewModel12.setRightTextColor(Color.parseColor("#3A3D42"));
                }
            }
            recyclerViewModels.add(recyclerViewModel12);

            // One notify after all thirteen rows are added redraws the whole rebuilt list.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Fetches the stored invoice with method "invoicedetail" and payId. It then picks loadNormal
     * or loadProfessional from the reply's "intype" and from invoiceStatus; only status 4 builds
     * editable rows.
     */
    private void loadInvoice() {
        progress = MelranexDelegate.melranexShowProgress(this,"请求中");
        String postUrl = String.format("https://%s/oa/service/bill/billforuser.aspx", MelranexDelegate.getIP());
        org.json.JSONObject jsonObject = new org.json.JSONObject();
        try {
            jsonObject.put("method", "invoicedetail");
            jsonObject.put("id", payId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same endpoint as the submit requests; only the method and id are sent.
        OkGo.<String>post(postUrl).upRequestBody(MelranexDelegate.getRequestBody(jsonObject)).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // object stays null if the body is not JSON. result then stays "", so the loaders
                // below are only reached with a parsed object.
                JSONObject object = null;
                String result = "";
                int type = 0;
                try {
                    object = new JSONObject(response.body());
                    result = object.getString("result");
                    // result is read before intype, so a reply with "result" set to "ok" but no
                    // "intype" keeps type 0 and is shown with the normal layout.
                    type = object.getInt("intype");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (result.equals("ok")) {
                    // Status 1 treats any type other than 0 as professional.
                    if (invoiceStatus == 1) {
                        //0 普通发票    1 专用发票
                        if (type == 0) {
                            loadNormal(object, false);
                        } else {
                            invoiceModel.setShowProfessionalInfo(true);
                            loadProfessional(object, false);
                        }
                    } else if (invoiceStatus == 2) {
                        if (type == 0) {
                            loadNormal(object, false);
                        } else if (type == 1) {
                            loadProfessional(object, false);
                        }
                    } else if (invoiceStatus == 3) {
                        if (type == 0) {
                            loadNormal(object, false);
                        } else if (type == 1) {
                            loadProfessional(object, false);
                        }
                    } else if (invoiceStatus == 4) {
                        if (type == 0) {
                            loadNormal(object, true);
                        } else {
                            invoiceModel.setShowProfessionalInfo(true);
                            invoiceModel.setOpenInvoiceType(InvoiceModel.PROFESSIONAL);
                            loadProfessional(object, true);
                        }
                    }
                } else {
                    // On failure this shows the result text itself, whereas the submit handlers
                    // show msg.
                    ToastUtils.showShort(result);
                }
                // Closed on both outcomes of an HTTP reply that reached onSuccess.
                progress.melranexDialogDismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A network error leaves the list empty apart from the toast.
                ToastUtils.showShort("网络错误");
                progress.melranexDialogDismiss();
                super.onError(response);
            }
        });
    }

    /**
     * Appends the nine normal-layout rows, filled from a detail reply, in the same order as the
     * normal form in openInvoice. It does not clear the list. Rows keep the model's default colour
     * and image settings. With click true, the seven data rows get id "click" and become editable;
     * amount and content never do.
     */
    private void loadNormal(JSONObject jsonObject, boolean click) {
        // These default to "", so a field the reply lacks is passed on to its row
        // as "". loadProfessional defaults to "" as well.
        String inname = "";
        String incode = "";
        String inemail = "";
        String mailaddress = "";
        String mailnumber = "";
        String mailphone = "";
        String mailname = "";

        //任一字段读取失败时，其后的字段保持默认值
        try {
            // For example, a reply without "inemail" fills inname and incode but leaves the e-mail
            // row and all mailing rows as "".
            inname = jsonObject.getString("inname");
            incode = jsonObject.getString("incode");
            inemail = jsonObject.getString("inemail");
            mailaddress = jsonObject.getString("mailaddress");
            mailnumber = jsonObject.getString("mailnumber");
            mailname = jsonObject.getString("mailname");
            mailphone = jsonObject.getString("mailphone");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //====发票抬头====
        RecyclerViewModel recyclerViewModel4 = new RecyclerViewModel("", "发票抬头", inname, R.layout.recyclerview_noleftitem);
        if (click) {
            recyclerViewModel4.setTxtId("click");
        }
        recyclerViewModels.add(recyclerViewModel4);
        //====发票税号====
        RecyclerViewModel recyclerViewModel3_1 = new RecyclerViewModel("", "发票税号", incode, R.layout.recyclerview_noleftitem);
        if (click) {
            recyclerViewModel3_1.setTxtId("click");
        }
        recyclerViewModels.add(recyclerViewModel3_1);

        //====发票金额====
        RecyclerViewModel rm3 = new RecyclerViewModel("", "发票金额", payMoney,
                R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(rm3);

        RecyclerViewModel rm4_2 = new RecyclerViewModel("", "发票内容", "软件产品",
                R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(rm4_2);

        //====电子邮箱====
        RecyclerViewModel rm35 = new RecyclerViewModel("", "电子邮箱", inemail, R.layout.recyclerview_noleftitem);
        if (click) {
            rm35.setTxtId("click");
        }
        recyclerViewModels.add(rm35);

        //====邮寄地址====
        RecyclerViewModel rm6 = new RecyclerViewModel("", "邮寄地址", mailaddress, R.layout.recyclerview_noleftitem);
        if (click) {
            rm6.setTxtId("click");
        }
        recyclerViewModels.add(rm6);
        //====邮政编码====
        RecyclerViewModel rm6_1 = new RecyclerViewModel("", "邮政编码", mailnumber, R.layout.recyclerview_noleftitem);
        if (click) {
            rm6_1.setTxtId("click");
        }
        recyclerViewModels.add(rm6_1);
        //====收件人====
        RecyclerViewModel rm7_1 = new RecyclerViewModel("", "收件人", mailname, R.layout.recyclerview_noleftitem);
        if (click) {
            rm7_1.setTxtId("click");
        }
        recyclerViewModels.add(rm7_1);
        //====联系电话====
        RecyclerViewModel rm8 = new RecyclerViewModel("", "联系电话", mailphone, R.layout.recyclerview_noleftitem);
        if (click) {
            rm8.setTxtId("click");
        }
        recyclerViewModels.add(rm8);

        // One notify after all nine rows are appended.
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends the thirteen professional rows from a detail reply and sets the professional-info
     * flag itself. The company rows come as "公司地址" then "公司电话", the reverse of openInvoice's
     * professional form. From "公司地址" onward each row hides its right image and uses #3A3D42; the
     * first four rows keep the model's defaults.
     */
    private void loadProfessional(JSONObject jsonObject, boolean click) {
        String inname = "";
        String incode = "";
        String inbankaccount = "";
        String incompanyaddress = "";
        String inmobilephone = "";
        String inbankname = "";
        String inemail = "";
        String mailaddress = "";
        String mailphone = "";
        String mailnumber = "";
        String mailname = "";
        //任一字段读取失败时，其后的字段保持默认值
        try {
            // The read order differs from the row order: bank account and bank name are read
            // before address and phone, and mailphone before mailnumber. So a missing "mailphone"
            // also leaves mailnumber and mailname as "".
            inname = jsonObject.getString("inname");
            incode = jsonObject.getString("incode");
            inbankaccount = jsonObject.getString("inbankaccount");
            inbankname = jsonObject.getString("inbankname");
            // The address is read from the reply key "inadress", the same spelling the submit
            // request uses.
            incompanyaddress = jsonObject.getString("inadress");
            inmobilephone = jsonObject.getString("inphone");
            inemail = jsonObject.getString("inemail");
            mailaddress = jsonObject.getString("mailaddress");
            mailphone = jsonObject.getString("mailphone");
            mailnumber = jsonObject.getString("mailnumber");
            mailname = jsonObject.getString("mailname");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Set here as well as in loadInvoice, so any caller gets the professional layout.
        invoiceModel.setShowProfessionalInfo(true);
        //====发票抬头====
        RecyclerViewModel recyclerViewModel4 = new RecyclerViewModel("", "发票抬头", inname, R.layout.recyclerview_noleftitem);
        if (click) {
            recyclerViewModel4.setTxtId("click");
        }
        recyclerViewModels.add(recyclerViewModel4);
        //====发票税号====
        RecyclerViewModel recyclerViewModel3_1 = new RecyclerViewModel("", "发票税号", incode, R.layout.recyclerview_noleftitem);
        if (click) {
            recyclerViewModel3_1.setTxtId("click");
        }
        recyclerViewModels.add(recyclerViewModel3_1);
        //====发票金额====
        RecyclerViewModel rm3 = new RecyclerViewModel("", "发票金额", payMoney,
                R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(rm3);

        //====发票内容====
        RecyclerViewModel rm4 = new RecyclerViewModel("", "发票内容", "软件产品",
                R.layout.recyclerview_noleftitem);
        recyclerViewModels.add(rm4);

        //====电子邮箱====
        RecyclerViewModel rm35 = new RecyclerViewModel("", "电子邮箱", inemail, R.layout.recyclerview_noleftitem);
        if (click) {
            rm35.setTxtId("click");
        }
        recyclerViewModels.add(rm35);

        //====公司地址====
        RecyclerViewModel recyclerViewModel6 = new RecyclerViewModel("", "公司地址", incompanyaddress, R.layout.recyclerview_noleftitem);
        if (click) {
            recyclerViewModel6.setTxtId("click");
        }
        recyclerViewModel6.setRightImgVisible(false);
        // The reply's value is shown in the filled colour even when it is "".
        recyclerViewModel6.setRightTextColor(Color.parseColor("#3A3D42"));
        recyclerViewModels.add(recyclerViewModel6);
        //====公司电话====
        RecyclerViewModel recyclerViewModel5 = new RecyclerViewModel("", "公司电话", inmobilephone, R.layout.recyclerview_noleftitem);
        if (click) {
            recyclerViewModel5.setTxtId("click");
        }
        recyclerViewModel5.setRightImgVisible(false);
        recyclerViewModel5.setRightTextColor(Color.parseColor("#3A3D42"));
        recyclerViewModels.add(recyclerViewModel5);
        //====开户行名称====
        RecyclerViewModel rm6 = new RecyclerViewModel("", "开户行名称", inbankname, R.layout.recyclerview_noleftitem);
        if (click) {
            rm6.setTxtId("click");
        }
        rm6.setRightImgVisible(false);
        rm6.setRightTextColor(Color.parseColor("#3A3D42"));
        recyclerViewModels.add(rm6);
        //====银行账号====
        RecyclerViewModel rm7 = new RecyclerViewModel("", "银行账号", inbankaccount, R.layout.recyclerview_noleftitem);
        if (click) {
            rm7.setTxtId("click");
        }
        rm7.setRightImgVisible(false);
        rm7.setRightTextColor(Color.parseColor("#3A3D42"));
        if (click) {
            rm7.setTxtId("click");
        }
        recyclerViewModels.add(rm7);
        //====邮寄地址====
        RecyclerViewModel rm6_2 = new RecyclerViewModel("", "邮寄地址", mailaddress, R.layout.recyclerview_noleftitem);
        if (click) {
            rm6_2.setTxtId("click");
        }
        rm6_2.setRightImgVisible(false);
        rm6_2.setRightTextColor(Color.parseColor("#3A3D42"));
        recyclerViewModels.add(rm6_2);
        //====邮政编码====
        RecyclerViewModel rm6_1 = new RecyclerViewModel("", "邮政编码", mailnumber, R.layout.recyclerview_noleftitem);
        rm6_1.setRightImgVisible(false);
        if (click) {
            rm6_1.setTxtId("click");
        }
        rm6_1.setRightTextColor(Color.parseColor("#3A3D42"));
        recyclerViewModels.add(rm6_1);
        //====收件人====
        RecyclerViewModel rm7_1 = new RecyclerViewModel("", "收件人", mailname, R.layout.recyclerview_noleftitem);
        rm7_1.setRightImgVisible(false);
        rm7_1.setRightTextColor(Color.parseColor("#3A3D42"));
        if (click) {
            rm7_1.setTxtId("click");
        }
        recyclerViewModels.add(rm7_1);
        //====联系电话====
        RecyclerViewModel rm8 = new RecyclerViewModel("", "联系电话", mailphone, R.layout.recyclerview_noleftitem);
        rm8.setRightImgVisible(false);
        rm8.setRightTextColor(Color.parseColor("#3A3D42"));
        if (click) {
            rm8.setTxtId("click");
        }
        recyclerViewModels.add(rm8);
        // A single notify after all thirteen rows are appended.
        adapter.notifyDataSetChanged();
    }
}
