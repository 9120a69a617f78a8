// Stand-in for OkGo 3's PostRequest (com.lzy.okgo.request): sends the body given by upJson or
// upRequestBody, else the params as a form.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upRequestBody(RequestBody requestBody) {
        body = requestBody;
        return this;
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(json, JSON);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() {
        RequestBody sent = body;
        // Only a plain form is built here, with one value per name; OkGo's own request switches to
        // multipart once files are added.
        if (sent == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            sent = form.build();
        }
        return new okhttp3.Request.Builder().url(url).post(sent);
    }
}
