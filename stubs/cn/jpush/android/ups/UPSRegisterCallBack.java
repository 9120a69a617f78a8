// Plain stand-in for JPush's UPSRegisterCallBack (cn.jpush.android.ups): the registration's answer.
package cn.jpush.android.ups;

public interface UPSRegisterCallBack {
    void onResult(TokenResult tokenResult);
}
