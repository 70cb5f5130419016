// Stand-in for the mini-program runtime's menu share content (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.model;

public class MenuShareContent {
    private final String title;
    private final String path;

    public MenuShareContent(String title, String path) {
        this.title = title;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }
}
