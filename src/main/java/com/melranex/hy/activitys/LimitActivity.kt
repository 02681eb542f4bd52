/*
 * Lists the device settings the app asks the user to change (battery optimisation whitelist, MIUI
 * background configuration and autostart). Tapping a row's right image opens the matching system
 * screen, or an in-app guide when that screen cannot be launched. initData builds the rows from
 * the device maker and the current power state and hands them to LimitAdapter. The row click
 * listener dispatches on each row's LimitEnum. Returning from an activity started for result
 * reruns initData, so the battery row shows its new state.
 */
package com.melranex.hy.activitys

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.melranex.hy.R
import com.melranex.hy.adapter.LimitAdapter
import com.melranex.hy.base.MelranexDelegate
import com.melranex.hy.model.LimitEnum
import com.melranex.hy.model.UserLimitInfo
import kotlinx.android.synthetic.main.user_limit_activity.*
import java.util.Locale

class LimitActivity : MelranexBaseActivity(),View.OnClickListener{
    /**
     * Created in initView and filled by initData, so initView must run first or setData is skipped
     * through the safe call.
     */
    private var adapter: LimitAdapter?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_limit_activity)
        initView()
        initData()

        // Clears the shared delegate flag each time this screen is created.
        MelranexDelegate.isShowBackLimit = false
    }

    /**
     * Any request or result code reloads the rows; the battery request at the BATTERY branch uses
     * code 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        initData()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.mCloseImg->finish()
        }
    }

    private fun initView(){
        mCloseImg.setOnClickListener(this)
        val manufacturer = Build.MANUFACTURER
        when(manufacturer.toLowerCase(Locale.ENGLISH)){
            "huawei"->{

            }
            "xiaomi"->{

            }
        }
        adapter = LimitAdapter(this)
        val manager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = manager
        mRecyclerView.adapter = adapter
        // The listener only receives rows built by initData, so the else branch does nothing for
        // any other LimitEnum value.
        adapter!!.setOnRightClickListener(object : LimitAdapter.OnRightImageClick<UserLimitInfo> {
            override fun onRight(item: UserLimitInfo, position: Int) {
                when(item.mType){
                    LimitEnum.BACKGROUND->{
                        // If no activity handles the MIUI autostart action, startActivity throws
                        // and the catch opens the in-app MIUIBackActivity guide instead.
                        try{
                            val intent = Intent()
                            intent.action = "miui.intent.action.OP_AUTO_START"
                            intent.addCategory(Intent.CATEGORY_DEFAULT)
                            startActivity(intent)
                        }catch (e:Exception){
                            val intent = Intent()
                            intent.setClass(this@LimitActivity,MIUIBackActivity::class.java)
                            startActivity(intent)
                        }
                    }
                    LimitEnum.BATTERY->{
                        val mSdk = getSystemService(Context.POWER_SERVICE) as PowerManager
                        // Below API 23, or when the app already ignores optimisations, a tap on
                        // this row does nothing.
                        if (Build.VERSION.SDK_INT>=23
                            &&!mSdk.isIgnoringBatteryOptimizations(packageName)){
                            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                            intent.data = Uri.parse("package:$packageName")
                            // Started for result so onActivityResult refreshes the battery row
                            // after the system dialog closes.
                            startActivityForResult(intent,0)
                        }
                    }
                    LimitEnum.AUTO -> {
                        val manufacturer = Build.MANUFACTURER
                        val manu = manufacturer.toLowerCase(Locale.ENGLISH)
                        val intent = Intent()
                        var comp : ComponentName? = null
                        // Each maker picks a target component. The letv branch sets only an
                        // action, leaving comp null, so the intent is resolved by that action.
                        try {
                            when(manu) {
                                "xiaomi" -> comp = ComponentName(
                                    "com.miui.securitycenter",
                                    "com.miui.permcenter.autostart.AutoStartManagementActivity"
                                )
                                "letv" -> {
                                    intent.action = "com.letv.android.permissionautoboot"
                                }
                                "samsung" -> comp = ComponentName(
                                    "com.samsung.android.sm_cn",
                                    "com.samsung.android.sm.ui.ram.AutoRunActivity"
                                )
                                "huawei" -> comp = ComponentName(
                                    "com.huawei.systemmanager",
                                    "com.huawei.systemmanager.optimize.process.ProtectActivity"
                                )
                                "vivo" -> comp = ComponentName.unflattenFromString(
                                    "com.iqoo.secure/.safeguard.PurviewTabActivity"
                                )
                                "oppo" -> {
                                    comp = ComponentName.unflattenFromString(
                                        "com.iqoo.secure/.safeguard.PurviewTabActivity"
                                    )
                                    val intent = Intent()
                                    intent.setClassName(
                                        "com.oppo.safe /.Manifest.permission.startup",
                                        "StartupAppListActivity"
                                    )
                                    // For oppo, a probe intent is checked against the package
                                    // manager; when nothing resolves it, comp switches to the
                                    // ColorOS startup component.
                                    if (packageManager.resolveActivity(intent, 0) == null) {
                                        comp = ComponentName.unflattenFromString(
                                            "com.coloros.safecenter/.startupapp.StartupAppListActivity"
                                        )
                                    }
                                }
                                "ulong" -> comp = ComponentName(
                                    "com.yulong.android.coolsafe",
                                    ".ui.activity.autorun.AutoRunListActivity"
                                )
                                else -> intent.setClass(this@LimitActivity,BackLimitActivity::class.java)
                            }
                            intent.component = comp
                            startActivity(intent)
                        } catch (e: Exception) {
                            intent.setClass(this@LimitActivity,BackLimitActivity::class.java)
                            startActivity(intent)
                        }
                    }
                    else -> {

                    }
                }
            }
        })
    }
    /**
     * Rows are built fresh on every call: battery first, the MIUI row only on Xiaomi, autostart
     * last. A Xiaomi phone on API 28 that already ignores optimisations gets three rows: BATTERY
     * true, BACKGROUND false, AUTO false. Other makers get two rows.
     */
    private fun initData(){
        val manufacturer = Build.MANUFACTURER
        val manu = manufacturer.toLowerCase(Locale.ENGLISH)
        val list = arrayListOf<UserLimitInfo>()
        var mBatteryStatus = false
        val mSdk = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Battery optimisation whitelisting exists only from API 23, so older devices count as
        // already whitelisted.
        if (Build.VERSION.SDK_INT>=23){
            mBatteryStatus = mSdk.isIgnoringBatteryOptimizations(packageName)
        }else{
            mBatteryStatus = true
        }
        list.add(UserLimitInfo(LimitEnum.BATTERY,"电池白名单","开启电池白名单",mBatteryStatus))
        if (manu=="xiaomi"){
            // The background and autostart states cannot be queried here, so their rows always
            // start as false.
            list.add(UserLimitInfo(LimitEnum.BACKGROUND,"MIUI后台配置","设置为无限制",false))
        }
        list.add(UserLimitInfo(LimitEnum.AUTO,"后台权限","开启后台自启动,允许后台启动",false))
        // Replaces the adapter's rows on each reload, including the one after onActivityResult.
        adapter?.setData(list)
    }
}
