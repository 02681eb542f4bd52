// Stand-in for OkGo 3's GetRequest: an HTTP GET.
package com.lzy.okgo.request;

public class GetRequest<T> extends OkRequest<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    okhttp3.Request.Builder builder() {
        return new okhttp3.Request.Builder().get();
    }
}
