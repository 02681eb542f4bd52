/*
 * Shows a closable guide screen whose step images depend on the device maker reported by
 * Build.MANUFACTURER. onCreate inflates the layout, wires the close button, then sets the images.
 * Xiaomi devices get two Xiaomi step images, and every other maker gets three Huawei images.
 */
package com.melranex.hy.activitys

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import com.melranex.hy.R
import kotlinx.android.synthetic.main.back_limit_activity.*
import java.util.Locale

class BackLimitActivity : Activity() ,View.OnClickListener{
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
    }
    private fun initData(){
        val manufacturer = Build.MANUFACTURER
        // Lowercasing with Locale.ENGLISH keeps the match stable when the default locale has its
        // own case rules, such as Turkish dotted and dotless i.
        when(manufacturer.toLowerCase(Locale.ENGLISH)){
            "xiaomi"->{
                // On Xiaomi only two images are set, so mThirdImg keeps whatever the layout
                // defines for it.
                mFirstStepImg.setImageResource(R.mipmap.img_xiaomi_one)
                mSecondImg.setImageResource(R.mipmap.img_xiaomi_two)
            }
            else->{
                mFirstStepImg.setImageResource(R.mipmap.img_huawei_one)
                mSecondImg.setImageResource(R.mipmap.img_huawei_two)
                mThirdImg.setImageResource(R.mipmap.img_huawei_three)
            }
        }
    }
}
