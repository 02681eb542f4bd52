/*
 * Reuses the back_limit_activity layout as a MIUI background permission guide. It retitles the
 * screen and always fills all three step images with fixed drawables, whatever the device maker.
 * LimitActivity opens it when the MIUI autostart intent cannot be started.
 */
package com.melranex.hy.activitys

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.melranex.hy.R
import kotlinx.android.synthetic.main.back_limit_activity.*

class MIUIBackActivity : Activity(), View.OnClickListener{
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mCloseImg->finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.back_limit_activity)
        initView()
        initData()
    }
    private fun initView(){
        mCloseImg.setOnClickListener(this)
        val mTitle = mTitleTxt
        mTitle.text = "MIUI后台权限设置"
    }
    private fun initData(){
        // Unlike BackLimitActivity, no maker check is done, so all three images are set every
        // time.
        mFirstStepImg.setImageResource(R.mipmap.img_huawei_set_up_one)
        mSecondImg.setImageResource(R.mipmap.img_huawei_set_up_two)
        mThirdImg.setImageResource(R.mipmap.img_huawei_set_up_three)
    }
}
