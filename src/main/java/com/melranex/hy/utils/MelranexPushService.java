/*
 * Receives the Aliyun push SDK's callbacks for an arriving notification, an arriving message, a
 * notification opened, clicked without an action, removed, or received while the app is in front.
 * Each callback only writes its arguments to the Android log under one tag, and none of them keeps
 * state, shows anything or starts a screen.
 */
package com.melranex.hy.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MelranexPushService extends AliyunMessageIntentService {
    /**
     * The tag differs from the class name, so logcat must be filtered by this string to see these
     * lines.
     */
    private static final String TAG = "MyMessageIntentService";

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Log.i(TAG, "收到一条推送通知 ： " + title + ", summary:" + summary);
    }

    /**
     * 推送消息的回调方法
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        Log.i(TAG, "收到一条推送消息 ： " + cPushMessage.getTitle() + ", content:"
                + cPushMessage.getContent());
    }

    /**
     * 从通知栏打开通知的扩展处理
     * @param context 上下文
     * @param title 标题
     * @param summary 内容
     * @param extraMap 所有自定义参数的集合
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // Here the extras come as a single String rather than the Map given to onNotification, and
        // they are logged exactly as received.
        Log.i(TAG, "onNotificationOpened ： " + " : " + title + " : " + summary + " : " + extraMap);
    }


    /**
     * 无动作通知点击回调。当在后台或阿里云控制台指定的通知动作为无逻辑跳转时，通知点击回调为onNotificationClickedWithNoAction而不是onNotificationOpened
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i(TAG, "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.i(TAG, "onNotificationRemoved ： " + messageId);
    }

    /**
     * The open type, target activity and URL are only logged; nothing here opens that activity or
     * URL.
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        Log.i(TAG, "onNotificationReceivedInApp ： " + " : " + title + " : " + summary + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
