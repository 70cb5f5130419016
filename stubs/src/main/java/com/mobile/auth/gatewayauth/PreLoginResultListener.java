// Stand-in for the carrier one-key login SDK's pre-login listener (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret, String msg);
}
