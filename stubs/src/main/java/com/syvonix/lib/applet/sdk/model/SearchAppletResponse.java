// Stand-in for the mini-program runtime's store search answer (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.model;

import java.util.List;

public class SearchAppletResponse {
    private List<AppletInfo> list;

    public List<AppletInfo> getList() {
        return list;
    }
}
