// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the members the app calls, handing
// the real HTTP work on to OkHttp. Common headers go on every request; callbacks run on the main looper.
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler delivery = new Handler(Looper.getMainLooper());
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    /** Calls done whose answer is on its way to the main thread: cancelTag stops them there too. */
    private final Set<Call> answering = ConcurrentHashMap.newKeySet();
    private Application context;

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    /** Called once per process start (the Application's onCreate), so it starts without common headers. */
    public OkGo init(Application app) {
        context = app;
        synchronized (commonHeaders) {
            commonHeaders.clear();
        }
        return this;
    }

    public Application getContext() {
        return context;
    }

    /** Adds (or replaces, by name) headers sent with every later request. */
    public OkGo addCommonHeaders(HttpHeaders headers) {
        synchronized (commonHeaders) {
            commonHeaders.putAll(headers.toMap());
        }
        return this;
    }

    public Map<String, String> getCommonHeaders() {
        synchronized (commonHeaders) {
            return new LinkedHashMap<>(commonHeaders);
        }
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    /** Cancels the queued and running requests tagged with {@code tag}; their callbacks are not called. */
    public void cancelTag(Object tag) {
        if (tag == null) return;
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
        for (Call call : answering) {
            if (tag.equals(call.request().tag())) call.cancel();
        }
    }

    /** Hands a call's answer to the main thread, unless the call is cancelled before it gets there. */
    public void answer(Call call, Runnable deliver) {
        answering.add(call);
        delivery.post(() -> {
            answering.remove(call);
            if (!call.isCanceled()) deliver.run();
        });
    }
}
