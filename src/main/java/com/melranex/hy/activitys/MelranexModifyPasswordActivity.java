/*
 * Lets the user change the password through two fields bound to a ModifyModel, eye buttons that
 * switch each field between masked and visible text, and a submit button. Submitting requires a
 * new password of at least six characters and then posts an editpwd request with MD5 hashes of
 * both passwords and the stored user id. A result of ok shows a success toast and closes the
 * screen. Any other result string, or a fixed failure message when the reply cannot be parsed, is
 * shown as a toast and the screen stays open.
 */
package com.melranex.hy.activitys;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melranex.hy.R;
import com.melranex.hy.base.MelranexDelegate;
import com.melranex.hy.databinding.ActivityModifypasswordBinding;
import com.melranex.hy.model.ModifyModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/*
修改密码
 */
public class MelranexModifyPasswordActivity extends MelranexBaseActivity {
    private ActivityModifypasswordBinding binding;
    private ModifyModel modifyModel;
    /**
     * Kept as a field so the request callbacks can dismiss the dialog shown by modifyHttp.
     */
    private MelranexAlertProgressDialog progress;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first so the model exists when initView binds it.
        initData();
        initView();
    }

    private void initData() {
        // Both password fields start empty.
        modifyModel = new ModifyModel("","");
    }

    private void initView(){
        binding = DataBindingUtil.setContentView(this,R.layout.activity_modifypassword);
        binding.setModify(modifyModel);
        binding.setModifyClick(modifyClick);
        binding.setOldClick(oldClick);
        binding.setNewClick(newClick);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }
    //修改密码点击
    View.OnClickListener modifyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // length > 5 means six or more characters: abc123 passes and abc12 is rejected. The
            // old password is not checked here.
            if(modifyModel.getNewPassword().length() > 5){
                modifyHttp();
            }else{
                ToastUtils.showShort("新密码最小为6位");
            }
        }
    };
    //原密码显示
    View.OnClickListener oldClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(modifyModel.isOldVisiable()){
                // Restores masked text, then puts the cursor back at the end of what was typed.
                binding.txtOldpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.txtOldpassword.setSelection(binding.txtOldpassword.getText().length());
                // The model flag records which state the field is in, so each click flips it.
                modifyModel.setOldVisiable(false);
            }else{
                // The visible-password variation is set alone, which shows the typed characters.
                binding.txtOldpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.txtOldpassword.setSelection(binding.txtOldpassword.getText().length());
                modifyModel.setOldVisiable(true);
            }
        }
    };
    //新密码显示
    View.OnClickListener newClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(modifyModel.isNewVisiable()){
                // Same toggle as the old-password field, applied to the new-password field and its
                // own flag.
                binding.txtNewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                binding.txtNewpassword.setSelection(binding.txtNewpassword.getText().length());
                modifyModel.setNewVisiable(false);
            }else{
                binding.txtNewpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                binding.txtNewpassword.setSelection(binding.txtNewpassword.getText().length());
                modifyModel.setNewVisiable(true);
            }
        }
    };

    //请求
    private void modifyHttp(){
        progress = MelranexDelegate.melranexShowProgress(MelranexModifyPasswordActivity.this,"请求中");
        JSONObject jsonObject = new JSONObject();
        String url = String.format("https://%s/oa/service/login.aspx",MelranexDelegate.getIP());
        try {
            jsonObject.put("method","editpwd");
            // Both passwords leave the device only as MD5 hashes computed by MelranexDelegate.
            jsonObject.put("newpwd",MelranexDelegate.melranexMD5(modifyModel.getNewPassword()));
            jsonObject.put("oldpwd",MelranexDelegate.melranexMD5(modifyModel.getOldPassword()));
            jsonObject.put("userid",MelranexDelegate.userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkGo.<String>post(url)
                .tag(this)
                .upRequestBody(MelranexDelegate.getRequestBody(jsonObject))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String buff = response.body();
                        JSONObject json = new JSONObject();
                        String result = "";
                        try {
                            json = new JSONObject(buff);
                            result = json.getString("result");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that cannot be parsed, or that has no result key, becomes a
                            // fixed failure message for the else branch.
                            result = "修改失败";
                        }
                        if(result.equals("ok")){
                            ToastUtils.showShort("修改成功");
                            finish();
                        }else{
                            // The server's result text is shown as it is, so its error message
                            // reaches the user.
                            ToastUtils.showShort(result);
                        }
                        // Still runs after finish(), because finish only schedules the activity to
                        // close.
                        progress.melranexDialogDismiss();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progress.melranexDialogDismiss();
                        // A network failure keeps the screen open so the user can try again.
                        ToastUtils.showShort("网络错误");
                    }
                });
    }
}
