// Stand-in for OkGo 3's StringCallback: the answer of an asynchronous request as text, on the main looper.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class StringCallback {
    public abstract void onSuccess(Response<String> response);

    /** A failed call (body null) or an HTTP error status (body = the error page). */
    public void onError(Response<String> response) {
    }
}
