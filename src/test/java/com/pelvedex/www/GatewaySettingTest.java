package com.pelvedex.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvedex.www.http.UrlContent;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The gateway setting: every endpoint of UrlContent is built on the stand-in's loopback root. */
public class GatewaySettingTest {

    @Rule
    public TestGateway gateway = new TestGateway();

    @Test
    public void endpointsReachTheStandIn() throws Exception {
        assertTrue(UrlContent.LOCATION.startsWith(System.getProperty("shop.gateway")));
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(UrlContent.LOCATION + "?province=&city=&district=").build()).execute().body().string();
        JSONObject json = new JSONObject(body);
        assertEquals(200, json.getInt("code"));
        assertEquals("HD202004288HK", json.getString("exhibiNo"));
    }
}
