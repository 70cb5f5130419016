// Stand-in for the mini-program runtime's applet store settings (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.client;

public class FinStoreConfig {
    private final String sdkKey;
    private final String sdkSecret;
    private final String apiServer;
    private final String apmServer;
    private final String apiPrefix;
    private final String fingerprint;
    private final String cryptType;
    private final boolean encryptServerData;

    public FinStoreConfig(String sdkKey, String sdkSecret, String apiServer, String apmServer, String apiPrefix,
                          String fingerprint, String cryptType, boolean encryptServerData) {
        this.sdkKey = sdkKey;
        this.sdkSecret = sdkSecret;
        this.apiServer = apiServer;
        this.apmServer = apmServer;
        this.apiPrefix = apiPrefix;
        this.fingerprint = fingerprint;
        this.cryptType = cryptType;
        this.encryptServerData = encryptServerData;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getApiPrefix() {
        return apiPrefix;
    }
}
