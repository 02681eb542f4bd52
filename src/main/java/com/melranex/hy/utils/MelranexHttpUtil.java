/*
 * Holds one process-wide OkHttpClient and can turn a JSONObject into a form-encoded POST request.
 * getInstance builds the holder on the first call, from the client given or from a new default
 * client when that is null. Later calls return the same holder and ignore their argument.
 */
package com.melranex.hy.utils;

import java.util.Iterator;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

public class MelranexHttpUtil {

    private OkHttpClient mOkHttpClient;
    private static MelranexHttpUtil httputil;

    private MelranexHttpUtil(OkHttpClient client) {
        if (client == null) {
            //创建OkHttpClient对象
            OkHttpClient mOkHttpClient = new OkHttpClient();
            this.mOkHttpClient=mOkHttpClient;
        } else {
            this.mOkHttpClient = client;
        }
    }
    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both
     * passed the first test from each building a holder.
     */
    public static MelranexHttpUtil getInstance(OkHttpClient okhttpClient) {
        if (httputil == null) {
            synchronized (MelranexHttpUtil.class) {//枷锁
                if (httputil == null) {
                    httputil = new MelranexHttpUtil(okhttpClient);
                }
            }
        }
        return httputil;
    }

    /**
     * 获取OkHttpClient实例
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Each JSON key becomes a form field holding getString of its value. A key whose value cannot
     * be read that way is left out after its stack trace is printed.
     */
    private void asynchronousPost(String url,JSONObject object) {
        FormBody.Builder bodyParamsBuilder = new FormBody.Builder();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()){
            String key = keys.next();
            try {
                bodyParamsBuilder.add(key,object.getString(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        FormBody body = bodyParamsBuilder.build();
        //构建Request
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url)
                .post(body)
                .build();
    }
}
