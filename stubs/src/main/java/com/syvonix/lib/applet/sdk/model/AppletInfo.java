// Stand-in for the mini-program runtime's store search entry (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.model;

import java.util.List;

public class AppletInfo {
    private String appId;
    private String appName;
    private String logo;
    private String organName;
    private List<HighLight> highLights;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getLogo() {
        return logo;
    }

    public String getOrganName() {
        return organName;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public static class HighLight {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
