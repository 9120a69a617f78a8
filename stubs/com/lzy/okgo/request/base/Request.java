// Stand-in for OkGo 3's request base (com.lzy.okgo.request.base): tag, params, headers and execute;
// the call itself is made by OkHttp on its own threads and answered on the main looper.
package com.lzy.okgo.request.base;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    public R params(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return self();
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> e : map.entrySet()) params(e.getKey(), e.getValue());
        }
        return self();
    }

    /** A header for this request only; it wins over a common header of the same name. */
    public R headers(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
        return self();
    }

    protected abstract okhttp3.Request.Builder buildRequest();

    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        Handler main = okGo.getDelivery();
        main.post(() -> {
            callback.onStart(this);
            okhttp3.Request.Builder builder;
            try {
                builder = buildRequest();
            } catch (RuntimeException e) { // a malformed URL
                deliver(callback, Response.error(-1, e));
                return;
            }
            Map<String, String> all = okGo.getCommonHeaders();
            all.putAll(headers);
            for (Map.Entry<String, String> e : all.entrySet()) builder.header(e.getKey(), e.getValue());
            builder.tag(tag);
            okGo.getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failure reaches onError at once, with no retry, whereas OkGo 3 by default
                    // retries a timed-out call up to three times first.
                    if (!call.isCanceled()) okGo.answer(call, () -> deliver(callback, Response.error(-1, e)));
                }

                @Override
                public void onResponse(Call call, okhttp3.Response answer) {
                    Response<T> result;
                    try (okhttp3.Response r = answer) {
                        // Every status outside 200 to 299 goes to onError here; OkGo 3 itself
                        // sends only 404 and codes from 500 up to onError and converts the others.
                        if (!r.isSuccessful()) {
                            result = Response.error(r.code(), new IOException("HTTP " + r.code() + " for " + r.request().url()));
                        } else {
                            result = Response.success(callback.convertResponse(r), r.code());
                        }
                    } catch (Throwable t) {
                        result = Response.error(answer.code(), t);
                    }
                    Response<T> delivered = result;
                    okGo.answer(call, () -> deliver(callback, delivered));
                }
            });
        });
    }

    private static <T> void deliver(AbsCallback<T> callback, Response<T> response) {
        try {
            if (response.isSuccessful()) callback.onSuccess(response);
            else callback.onError(response);
        } finally {
            callback.onFinish();
        }
    }
}
