// Stand-in for the mini-program runtime's start-up settings (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.client;

import com.syvonix.lib.applet.sdk.api.IShareAppletHandler;

import java.util.ArrayList;
import java.util.List;

public class FinAppConfig {
    private List<FinStoreConfig> finStoreConfigs = new ArrayList<>();
    private boolean enableHoleRender;
    private boolean enableAppletDebug;
    private Class<? extends IShareAppletHandler> shareAppletHandlerClass;
    private String userId;
    private UIConfig uiConfig = new UIConfig();
    private String getUserProfileHandlerClass;

    public List<FinStoreConfig> getFinStoreConfigs() {
        return finStoreConfigs;
    }

    public boolean isEnableAppletDebug() {
        return enableAppletDebug;
    }

    public Class<? extends IShareAppletHandler> getShareAppletHandlerClass() {
        return shareAppletHandlerClass;
    }

    public String getUserId() {
        return userId;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    public String getGetUserProfileHandlerClass() {
        return getUserProfileHandlerClass;
    }

    public static class Builder {
        private final FinAppConfig config = new FinAppConfig();

        public Builder setFinStoreConfigs(List<FinStoreConfig> finStoreConfigs) {
            config.finStoreConfigs = finStoreConfigs;
            return this;
        }

        public Builder setEnableHoleRender(boolean enable) {
            config.enableHoleRender = enable;
            return this;
        }

        public Builder setEnableAppletDebug(boolean enable) {
            config.enableAppletDebug = enable;
            return this;
        }

        public Builder setShareAppletHandler(Class<? extends IShareAppletHandler> handlerClass) {
            config.shareAppletHandlerClass = handlerClass;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setGetUserProfileHandlerClass(String className) {
            config.getUserProfileHandlerClass = className;
            return this;
        }

        public Builder setUiConfig(UIConfig uiConfig) {
            config.uiConfig = uiConfig;
            return this;
        }

        public FinAppConfig build() {
            return config;
        }
    }

    public static class UIConfig {
        private boolean hideFavoriteMenu;
        private boolean hideForwardMenu;
        private boolean hideSettingMenu;
        private boolean hideShareAppletMenu;
        private boolean hideFeedbackAndComplaints;

        public void setHideFavoriteMenu(boolean hide) {
            hideFavoriteMenu = hide;
        }

        public boolean isHideFavoriteMenu() {
            return hideFavoriteMenu;
        }

        public void setHideForwardMenu(boolean hide) {
            hideForwardMenu = hide;
        }

        public boolean isHideForwardMenu() {
            return hideForwardMenu;
        }

        public void setHideSettingMenu(boolean hide) {
            hideSettingMenu = hide;
        }

        public void setHideShareAppletMenu(boolean hide) {
            hideShareAppletMenu = hide;
        }

        public boolean isHideShareAppletMenu() {
            return hideShareAppletMenu;
        }

        public void setHideFeedbackAndComplaints(boolean hide) {
            hideFeedbackAndComplaints = hide;
        }
    }
}
