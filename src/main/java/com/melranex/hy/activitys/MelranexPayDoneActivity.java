/*
 * Shows the payment-complete screen and reports RESULT_OK to the activity that started it, setting
 * that result in onCreate so it is already in place however the screen closes. The back action
 * finishes; when the "payType" extra equals BuyMemberModel.GROUP it first opens
 * MelranexActivationManagerActivity.
 */
package com.melranex.hy.activitys;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.melranex.hy.R;
import com.melranex.hy.databinding.ActivityPaydoneBinding;
import com.melranex.hy.model.BuyMemberModel;

/*
支付完成
 */

public class MelranexPayDoneActivity extends MelranexBaseActivity {
    /**
     * Stays 0 when the intent has no extras, and then the back action takes the plain finish
     * branch.
     */
    private int payType=0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    private void initView(){
        ActivityPaydoneBinding binding= DataBindingUtil.setContentView(this, R.layout.activity_paydone);
        binding.setBackClick(backClick);

        if(getIntent().getExtras()!=null){
            payType=getIntent().getIntExtra("payType",0);
        }
    }

    View.OnClickListener backClick=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //团体购买完成后跳转到授权管理界面
            if(payType==BuyMemberModel.GROUP){
                Intent intent=new Intent(MelranexPayDoneActivity.this,MelranexActivationManagerActivity.class);
                startActivity(intent);
                finish();
            }else{
                finish();
            }
        }
    };

}
