package com.pelvedex.www.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON through Gson: gateway answers into beans, request maps into JSON text.
 */
public class JsonUtils {

    private static final String TAG = "JsonUtils";
    private static final Gson gson = new Gson();

    /**
     * The bean of {@code json}, or null when the text is empty or not JSON of that shape (callers
     * hand the result to ComTools, which reports a null bean as a failed request).
     */
    public static <T> T parse(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            Log.e(TAG, "parse " + cls.getSimpleName() + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Like parse, but a malformed text throws, for callers that fall back in their own catch.
     */
    public static <T> T parseJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }
}
