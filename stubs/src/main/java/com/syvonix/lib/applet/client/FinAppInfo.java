// Stand-in for the mini-program runtime's running-applet description (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.client;

import java.util.List;

public class FinAppInfo {
    private String appId;
    private String appTitle;
    private String appAvatar;
    private String appDescription;
    private String appPath;
    private List<String> businessDomains;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppTitle() {
        return appTitle;
    }

    public String getAppAvatar() {
        return appAvatar;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public List<String> getBusinessDomains() {
        return businessDomains;
    }
}
