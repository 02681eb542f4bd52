/*
 * An Activity that, as soon as it is created, gets a WeChat API handle, hands it the launching
 * intent, registers the app and sends a web page share to a chat session, then closes. share wraps
 * a fixed link, title, description and a PNG thumbnail into a message, tags it with a time-based
 * transaction id and picks the scene from the enum. The onReq and onResp callbacks are empty, so
 * no share result is handled here.
 */
package com.melranex.hy.wxapi

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.melranex.hy.R
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity:Activity(),IWXAPIEventHandler{
    /**
     * Set once in onCreate; every later call goes through ?., so a null handle silently skips
     * sending.
     */
    private var api:IWXAPI?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false)
        api?.handleIntent(intent,this)
        api?.registerApp("YOUR_WECHAT_APP_ID")
        // onCreate always shares to a chat session; nothing in this class calls
        // shareWXSceneTimeline.
        shareWXSceneSession()
    }

    fun shareWXSceneSession(){
        share(SHARE_TYPE.Type_WXSceneSession)
    }

    fun shareWXSceneTimeline(){
        share(SHARE_TYPE.Type_WXSceneTimeline)
    }

    // Sends a web page message to WeChat and closes this activity.
    private fun share(type:SHARE_TYPE){
        val webpage= WXWebpageObject()
        webpage.webpageUrl = "http://www.baidu.com/"
        val msg= WXMediaMessage(webpage)
        msg.title="Hi,Tips"
        msg.description = "这是一个应用"
        val thumb = BitmapFactory.decodeResource(resources, R.mipmap.logo)
        // PNG is lossless, so the quality value of 100 does not change the bytes.
        msg.thumbData= ImageUtils.bitmap2Bytes(thumb, Bitmap.CompressFormat.PNG, 100)
        val req= SendMessageToWX.Req()
        req.transaction=buildTransaction("Req")
        req.message=msg
        when(type){
            SHARE_TYPE.Type_WXSceneSession->req.scene=SendMessageToWX.Req.WXSceneSession
            SHARE_TYPE.Type_WXSceneTimeline->req.scene=SendMessageToWX.Req.WXSceneTimeline
        }
        api?.sendReq(req)
        // Runs right after sendReq, whether or not the send worked.
        finish()
    }

    private fun buildTransaction(type:String?):String{
        // For example, "Req" at 1234 ms gives "Req1234"; a null type gives just "1234".
        return if (type==null) System.currentTimeMillis().toString(10) else type + System.currentTimeMillis()
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
    }

    enum class SHARE_TYPE{
        Type_WXSceneSession,
        Type_WXSceneTimeline
    }
}
