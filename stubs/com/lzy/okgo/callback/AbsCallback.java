// Stand-in for OkGo 3's callback base (com.lzy.okgo.callback): every method is called on the main
// thread; onStart before the request, then onSuccess or onError, then onFinish.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class AbsCallback<T> {
    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void onFinish() {
    }

    /** Turns the HTTP answer into the body type; runs on the HTTP thread. */
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;
}
