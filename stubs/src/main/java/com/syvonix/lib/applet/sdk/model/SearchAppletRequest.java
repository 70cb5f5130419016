// Stand-in for the mini-program runtime's store search request (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.model;

public class SearchAppletRequest {
    private final String apiServer;
    private final String text;

    public SearchAppletRequest(String apiServer, String text) {
        this.apiServer = apiServer;
        this.text = text;
    }

    public String getApiServer() {
        return apiServer;
    }

    public String getText() {
        return text;
    }
}
