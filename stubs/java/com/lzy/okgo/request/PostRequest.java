// Stand-in for OkGo 3's PostRequest: an HTTP POST whose body is JSON text, a file or a given okhttp body.
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends OkRequest<T, PostRequest<T>> {
    private final Headers.Builder headers = new Headers.Builder();
    private RequestBody body = RequestBody.create(null, new byte[0]);
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> headers(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        this.json = json.toString();
        return upRequestBody(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), this.json));
    }

    /** The file itself is the body. */
    public PostRequest<T> upFile(File file) {
        return upRequestBody(RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    /** The text given to upJson(), or null. */
    public String getJson() {
        return json;
    }

    @Override
    okhttp3.Request.Builder builder() {
        return new okhttp3.Request.Builder().headers(headers.build()).post(body);
    }
}
