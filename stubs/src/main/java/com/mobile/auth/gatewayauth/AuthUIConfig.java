// Stand-in for the carrier one-key login SDK's auth page style (com.mobile.auth.gatewayauth): keeps
// what the stand-in auth page shows; the other settings style a carrier page that is not rebuilt.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class AuthUIConfig {
    String privacyBefore = "";
    String privacyOneName;
    String privacyTwoName;
    int privacyOneColor;
    int privacyTwoColor;
    boolean logoHidden;
    Drawable logoDrawable;
    Drawable logBtnBackground;
    boolean logBtnToastHidden;
    int statusBarColor;
    int screenOrientation = -1;
    String pageInAnim;
    String pageOutAnim;
    String checkBoxShakePath;

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setPrivacyOffsetY_B(int offset) {
            return this;
        }

        public Builder setPrivacyBefore(String text) {
            config.privacyBefore = text;
            return this;
        }

        /**
         * The url is dropped, so the name is only plain text on the check box, while the SDK makes
         * the name a link that opens the agreement at that url.
         */
        public Builder setAppPrivacyOne(String name, String url) {
            config.privacyOneName = name;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.privacyTwoName = name;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            return this;
        }

        public Builder setPrivacyOneColor(int color) {
            config.privacyOneColor = color;
            return this;
        }

        public Builder setPrivacyTwoColor(int color) {
            config.privacyTwoColor = color;
            return this;
        }

        public Builder setPrivacyOperatorColor(int color) {
            return this;
        }

        public Builder setNumberTextSpace(float space) {
            return this;
        }

        public Builder setNavHidden(boolean hidden) {
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setLogoImgDrawable(Drawable drawable) {
            config.logoDrawable = drawable;
            return this;
        }

        public Builder setPrivacyOperatorIndex(int index) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean hidden) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean hidden) {
            config.logBtnToastHidden = hidden;
            return this;
        }

        public Builder setNavColor(int color) {
            return this;
        }

        public Builder setStatusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder setWebViewStatusBarColor(int color) {
            return this;
        }

        public Builder setWebHiddeProgress(boolean hidden) {
            return this;
        }

        public Builder setProtocolNameTypeface(Typeface typeface) {
            return this;
        }

        public Builder protocolNameUseUnderLine(boolean underline) {
            return this;
        }

        public Builder privacyAlertProtocolNameUseUnderLine(boolean underline) {
            return this;
        }

        public Builder setLightColor(boolean light) {
            return this;
        }

        public Builder setBottomNavColor(int color) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int size) {
            return this;
        }

        /**
         * Only the entering animation is kept and played for the page, while the SDK also plays
         * the given exit animation on the screen the page covers.
         */
        public Builder setAuthPageActIn(String enterAnim, String exitAnim) {
            config.pageInAnim = enterAnim;
            return this;
        }

        public Builder setAuthPageActOut(String enterAnim, String exitAnim) {
            config.pageOutAnim = exitAnim;
            return this;
        }

        public Builder setProtocolShakePath(String anim) {
            return this;
        }

        public Builder setCheckBoxShakePath(String anim) {
            config.checkBoxShakePath = anim;
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            config.screenOrientation = orientation;
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable drawable) {
            config.logBtnBackground = drawable;
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable drawable) {
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
