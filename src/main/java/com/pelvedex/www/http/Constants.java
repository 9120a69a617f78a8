package com.pelvedex.www.http;

/**
 * Fixed values shared by the screens.
 */
public class Constants {

    /**
     * The token of the visitor session. WelcomeActivity saves it after consent, logout and a 401
     * reset save it again, and the screens compare the saved token with it to tell a visitor from
     * a signed-in user.
     */
    public static String visitorsToken = "visitor-token";

    /**
     * WeChat app id, for the customer-service chat.
     */
    public static String APPID = "YOUR_WX_APPID";

    /**
     * Milliseconds a tab selection must stay unchanged before its page is loaded.
     */
    public static long TabDebounceTime = 300;
}
