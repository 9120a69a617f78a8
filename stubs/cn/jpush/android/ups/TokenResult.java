// Plain stand-in for JPush's TokenResult (cn.jpush.android.ups): the device token of a registration.
package cn.jpush.android.ups;

public class TokenResult {
    private final String token;

    public TokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
