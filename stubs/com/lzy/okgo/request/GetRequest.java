// Stand-in for OkGo 3's GetRequest (com.lzy.okgo.request): params go into the URL's query.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder buildRequest() {
        HttpUrl.Builder url = HttpUrl.get(this.url).newBuilder();
        // Only one value per name here; OkGo's own params may repeat a name.
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.addQueryParameter(e.getKey(), e.getValue());
        }
        return new okhttp3.Request.Builder().url(url.build()).get();
    }
}
