// Stand-in for the part OkGo 3's GetRequest and PostRequest share: tag(), and execute() over okhttp3,
// at once or with a StringCallback answered on the main looper.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class OkRequest<T, R extends OkRequest<T, R>> {
    private final String url;
    private Object tag;

    OkRequest(String url) {
        this.url = url;
    }

    /** okhttp's request without url and tag: the method, body and headers. */
    abstract okhttp3.Request.Builder builder();

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public okhttp3.Response execute() throws IOException {
        return newCall().execute();
    }

    public void execute(final StringCallback callback) {
        newCall().enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w("OkGo", url, e);
                // The IOException is only logged; the Response handed to onError has a null body
                // and no exception, where OkGo's Response also exposes the failure through
                // getException().
                deliver(callback, false, null);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                try {
                    deliver(callback, response.isSuccessful(), response.body().string());
                } finally {
                    response.close();
                }
            }
        });
    }

    private Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(builder().url(url).tag(tag).build());
    }

    private static void deliver(final StringCallback callback, final boolean ok, String body) {
        final Response<String> response = new Response<>(body);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
