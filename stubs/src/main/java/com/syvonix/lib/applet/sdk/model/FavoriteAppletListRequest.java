// Stand-in for the mini-program runtime's favourites page request (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.model;

public class FavoriteAppletListRequest {
    private final String apiServer;
    private final int pageNo;
    private final int pageSize;

    public FavoriteAppletListRequest(String apiServer, int pageNo, int pageSize) {
        this.apiServer = apiServer;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public String getApiServer() {
        return apiServer;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
