// Stand-in for OkGo 3's HttpHeaders (com.lzy.okgo.model): name/value pairs; a null value is left out.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpHeaders {
    private final Map<String, String> headers = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public HttpHeaders(String key, String value) {
        put(key, value);
    }

    public void put(String key, String value) {
        if (key != null && value != null) headers.put(key, value);
    }

    public Map<String, String> toMap() {
        return new LinkedHashMap<>(headers);
    }
}
