// Stand-in for the carrier one-key login SDK's log reporter (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public class AuthReporter {
    private boolean loggerEnable = true;

    /**
     * The flag is stored but never read, so nothing is logged either way, unlike the SDK, which
     * switches its logging with it.
     */
    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }
}
