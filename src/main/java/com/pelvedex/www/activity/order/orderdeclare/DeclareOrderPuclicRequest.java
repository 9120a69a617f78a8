/*
 * Each public method packs its order number, plus the new status for an update, into a map and
 * hands it to post. post sends the map as JSON to the chosen endpoint. ComTools checks the
 * response and runs the caller's callback, while a network error only shows a toast.
 */
package com.pelvedex.www.activity.order.orderdeclare;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.pelvedex.www.bean.BaseBean;
import com.pelvedex.www.callback.DialogCallback;
import com.pelvedex.www.http.UrlContent;
import com.pelvedex.www.util.JsonUtils;
import com.pelvedex.www.util.T;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import com.guoquan.yunpu.util.ComTools;

/**
 * The order actions the order list and the order detail share: cancel and delete a parent order,
 * change the status of one order (receipt or pickup confirmed). {@code onSuccess} runs only when
 * the gateway accepted the action; otherwise its message is shown.
 */
public class DeclareOrderPuclicRequest {

    /**
     * Called with no data; callers use it to reload their list or detail.
     */
    public interface OnSuccess {
        void onSuccess();
    }

    public static void cancelDeclareOrder(Context context, String parentSn, OnSuccess onSuccess) {
        Map<String, String> map = new HashMap<>();
        map.put("parentSn", parentSn);
        post(context, UrlContent.BUSAPP_ORDER_CANCEL, map, onSuccess);
    }

    public static void deleteDeclareOrder(Context context, String parentSn, OnSuccess onSuccess) {
        Map<String, String> map = new HashMap<>();
        map.put("parentSn", parentSn);
        post(context, UrlContent.BUSAPP_ORDER_DELETE, map, onSuccess);
    }

    /**
     * orderStatus is sent as text, e.g. the order list sends "3" to confirm receipt or pickup.
     */
    public static void UpdateDeclareOrder(Context context, String orderSn, String orderStatus, OnSuccess onSuccess) {
        Map<String, String> map = new HashMap<>();
        map.put("orderSn", orderSn);
        map.put("orderStatus", orderStatus);
        post(context, UrlContent.BUSAPP_ORDER_UPDATE, map, onSuccess);
    }

    private static void post(Context context, String url, Map<String, String> map, OnSuccess onSuccess) {
        // The request is tagged with the context so OkGo can cancel it by that tag; a context that
        // is not an Activity reaches DialogCallback as null.
        OkGo.<String>post(url)
                .tag(context)
                .upRequestBody(RequestBody.create(UrlContent.JSON, JsonUtils.toJsonString(map)))
                .execute(new DialogCallback(context instanceof Activity ? (Activity) context : null, true) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A fresh ComTools checks the base response, with onSuccess passed as the
                        // action it runs.
                        new ComTools().parsingReturnData(JsonUtils.parse(response.body(), BaseBean.class), onSuccess::onSuccess);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network error ends in this toast only; onSuccess is not called.
                        T.showToastyCenter(context, "网络开小差，请稍后重试 ~");
                    }
                });
    }
}
