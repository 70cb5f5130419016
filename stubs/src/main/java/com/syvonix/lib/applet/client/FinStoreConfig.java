// Stand-in for the mini-program runtime's applet store settings (com.syvonix.lib.applet, not available): the store's
// address and path prefix; the keys, fingerprint and encryption settings are not used by the stand-in store.
package com.syvonix.lib.applet.client;

public class FinStoreConfig {
    private final String apiServer;
    private final String apiPrefix;

    public FinStoreConfig(String sdkKey, String sdkSecret, String apiServer, String apmServer, String apiPrefix,
                          String fingerprint, String cryptType, boolean encryptServerData) {
        this.apiServer = apiServer;
        this.apiPrefix = apiPrefix;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getApiPrefix() {
        return apiPrefix;
    }
}
