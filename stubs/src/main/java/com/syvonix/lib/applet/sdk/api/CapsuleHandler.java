// Stand-in for the mini-program runtime's capsule (more / close) button handler (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.sdk.api;

import android.content.Context;

public abstract class CapsuleHandler {
    public void onMoreButtonClick(Context context, String appId, MoreButtonClickHandler moreButtonClickHandler) {
        moreButtonClickHandler.showDefaultMoreMenu();
    }

    public void onCloseButtonClick(Context context, String appId, CloseButtonClickHandler closeButtonClickHandler) {
        closeButtonClickHandler.closeApplet();
    }

    public interface MoreButtonClickHandler {
        void showDefaultMoreMenu();
    }

    public interface CloseButtonClickHandler {
        void closeApplet();
    }
}
