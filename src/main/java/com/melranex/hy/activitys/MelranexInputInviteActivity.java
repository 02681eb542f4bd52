/*
 * Lets the user enter an invite code, claim it, and report the inviter's name back to the screen
 * that opened it. onCreate inflates the layout with data binding, attaches the click listeners,
 * then builds an InviteCodeModel from the "name" extra. The get listener posts a "beinvitedbycode"
 * request with the entered code. On "ok" it shows a dialog with the days added and posts a second
 * "codeforinvite" request to the same url to fetch the inviter's name, which it stores in the
 * model and sets as the RESULT_OK extra "name". The progress dialog opened on click stays up until
 * this chain of requests ends.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityInputinvitecodeBinding;
import com.melranex.hy.model.InviteCodeModel;
import com.melranex.hy.utils.MelranexAlertDialog;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexInputInviteActivity extends MelranexBaseActivity {
    private ActivityInputinvitecodeBinding binding;
    /**
     * Assigned on each get click and read again by the nested second request, so both requests hit
     * the same endpoint.
     */
    private String url;
    /**
     * Opened at the start of a get click and dismissed by whichever callback ends the request
     * chain.
     */
    private MelranexAlertProgressDialog progress;
    /**
     * Bound to the layout; its getTxtActivation value is what gets sent as the invite code.
     */
    private InviteCodeModel inviteModel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because initData calls setInvitemodel on the binding that
        // initView creates.
        initView();
        initData();
    }

    private void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inputinvitecode);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The three listeners are field initialisers, so they already exist when onCreate binds
        // them here.
        binding.setGetClick(getClick);
        binding.setDetailClick(detailClick);
        binding.setContinueClick(continueClick);

    }

    private void initData() {
        // The caller, MelranexInviteActivity, passes its beinvitedbyId under this key.
        String inviteName = getIntent().getStringExtra("name");
        // An empty name means the user has no inviter yet. The model flag is then false, and the
        // code can still be entered. MelranexInviteActivity passes "" in that case.
        if (inviteName.equals("")) {
            inviteModel = new InviteCodeModel("", false, "");
        } else {
            // With a name such as "Tom", the model gets true and "Tom" as its second and third
            // arguments.
            inviteModel = new InviteCodeModel("", true, inviteName);
        }

        binding.setInvitemodel(inviteModel);
    }
    /**
     * Only closes the screen; any result set by an earlier successful claim is still delivered.
     */
    View.OnClickListener continueClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    View.OnClickListener detailClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(MelranexInputInviteActivity.this, MelranexWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://www.company.example/oa/service/clause/invite.html");
            // The web view screen is opened with "visible" set to false and no request code, so
            // nothing comes back.
            bundle.putBoolean("visible", false);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    };
    View.OnClickListener getClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            progress = MelranexDelegate.melranexShowProgress(MelranexInputInviteActivity.this, "请求中");
            // The host comes from MelranexDelegate.getIP, so the endpoint follows whatever server
            // the delegate is set to.
            url = String.format("https://%s/oa/service/sale/inviteforuser.aspx", MelranexDelegate.getIP());
            JSONObject object = new JSONObject();
            try {
                object.put("method", "beinvitedbycode");
                object.put("invitecode", inviteModel.getTxtActivation());
                object.put("app", "HY");
                object.put("userid", MelranexDelegate.userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            OkGo.<String>post(url)
                    .upRequestBody(MelranexDelegate.getRequestBody(object))
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // These defaults remain when the body cannot be parsed, so result
                            // stays "" and the else branch runs.
                            String result = "";
                            String adddays = "";
                            try {
                                JSONObject resultObject = new JSONObject(response.body());
                                result = resultObject.getString("result");
                                adddays = resultObject.getString("adddays");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // For a body like {"result":"ok","adddays":"7"}, the dialog reports 7
                            // days; any other result text is shown as a toast.
                            if (result.equals("ok")) {
                                MelranexAlertDialog dialog = new MelranexAlertDialog(MelranexInputInviteActivity.this);
                                // Because the dialog is not cancelable, only its negative button
                                // dismisses it.
                                dialog.builder()
                                        .setTitle("领取成功")
                                        .setMessage("已成功领取" + adddays + "天")
                                        .setCancelable(false)
                                        .setNegativeButton("知道了", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.melranexDialogDismiss();
                                            }
                                        })
                                        .show();
                                // This flag is set before the inviter lookup starts, so it stays
                                // set even if that lookup fails.
                                inviteModel.setInput(true);

                                // Fetch the inviter's name and pass it back to the caller
                                JSONObject object = new JSONObject();
                                try {
                                    object.put("method", "codeforinvite");
                                    object.put("userid", MelranexDelegate.userId);
                                    object.put("app", "HY");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Reuses the url field assigned at the start of this click.
                                OkGo.<String>post(url)
                                        .upRequestBody(MelranexDelegate.getRequestBody(object))
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                String result = "";
                                                String userName = "";
                                                try {
                                                    JSONObject resultObject = new JSONObject(response.body());
                                                    result = resultObject.getString("result");
                                                    userName = resultObject.getString("beinvitedby");

                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // The result is only set on "ok";
                                                // MelranexInviteActivity.onActivityResult then reads
                                                // "name" into its beinvitedbyId.
                                                if (result.equals("ok")) {
                                                    inviteModel.setInviteName(userName);
                                                    Intent intent = new Intent();
                                                    intent.putExtra("name", userName);
                                                    setResult(RESULT_OK, intent);
                                                }
                                                // The chain ends here on both outcomes, so the
                                                // progress dialog opened at the click is closed.
                                                progress.melranexDialogDismiss();
                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                progress.melranexDialogDismiss();
                                                super.onError(response);
                                            }
                                        });
                            } else {
                                // A non-ok first response ends the chain; the inviter lookup is
                                // never sent.
                                progress.melranexDialogDismiss();
                                ToastUtils.showShort(result);
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtils.showShort("网络错误");
                            progress.melranexDialogDismiss();
                        }
                    });
        }
    };
}
