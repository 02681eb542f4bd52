/*
 * Lets the user change the display name. The entered name is trimmed, must be non-empty and must
 * pass MelranexDelegate.isUnderLineText, and is then posted as an updateusername request with the
 * stored user id. On ok the activity sets RESULT_OK, stores the new name through
 * MelranexDelegate.updateUsername and closes. Other result strings are shown as toasts, and a
 * network error shows a toast and closes the screen.
 */
package com.melranex.hy.activitys;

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
import com.melranex.hy.databinding.ActivityModifyusernameBinding;
import com.melranex.hy.model.ModifyUsernameModel;
import com.melranex.hy.utils.MelranexAlertProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

/*
修改昵称
 */
public class MelranexModifyUsernameActivity extends MelranexBaseActivity {
    private ActivityModifyusernameBinding binding;
    private ModifyUsernameModel modifyModel;
    private MelranexAlertProgressDialog progress;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        // initData must come first so the model exists when initView binds it.
        initView();
    }

    private void initData() {
        modifyModel = new ModifyUsernameModel("");
    }

    private void initView(){
        binding = DataBindingUtil.setContentView(this,R.layout.activity_modifyusername);
        binding.setModify(modifyModel);
        binding.setModifyClick(modifyClick);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }
    //修改昵称点击
    View.OnClickListener modifyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            modifyHttp();
        }
    };

    //请求
    private void modifyHttp(){
        // The trimmed name is written back to the model, so the checks, the request and the stored
        // name all use it; for example, "  Tom " becomes "Tom".
        modifyModel.setUserName(modifyModel.getUserName().trim());
        // A name made only of spaces is empty after trimming and stops here.
        if(modifyModel.getUserName().equals("")){
            ToastUtils.showShort("不能输入空字符串");
            return;
        }
        // The toast names the allowed characters, while the check itself lives in
        // MelranexDelegate.
        if(!MelranexDelegate.isUnderLineText(modifyModel.getUserName())){
            ToastUtils.showShort("昵称只能包含中文、英文、数字");
            return;
        }
        // Reloads the shared login state so the userId sent below is current.
        MelranexDelegate.getLoginInfo();
        progress = MelranexDelegate.melranexShowProgress(MelranexModifyUsernameActivity.this,"请求中");
        JSONObject jsonObject = new JSONObject();
        String url = String.format("https://%s/oa/service/clientuser.aspx",MelranexDelegate.getIP());
        try {
            jsonObject.put("method","updateusername");
            jsonObject.put("username",modifyModel.getUserName());
            jsonObject.put("id",MelranexDelegate.userId);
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
                            // Replaces a parse failure with a fixed message, which the else branch
                            // shows.
                            result = "修改失败";
                        }
                        // Dismissed before the branch, so the dialog closes on both outcomes.
                        progress.melranexDialogDismiss();
                        if(result.equals("ok")){
                            // Tells the caller the name changed; the new name is saved locally
                            // only after the server accepts it.
                            setResult(RESULT_OK);
                            MelranexDelegate.updateUsername(modifyModel.getUserName());
                            finish();
                        }else{
                            ToastUtils.showShort(result);
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progress.melranexDialogDismiss();
                        // Unlike the password screen, a network error closes this screen.
                        finish();
                        ToastUtils.showShort("网络错误");
                    }
                });
    }
}
