/*
 * Supplies the applet capsule's button behaviour: the more button opens an AppletCapsuleDialog for
 * the given applet id, and the close button has the supplied handler close the applet.
 */
package cn.brimetec.chat.kit.applet;

import android.content.Context;

import cn.brimetec.chat.kit.widget.dialog.AppletCapsuleDialog;

import com.syvonix.lib.applet.sdk.api.CapsuleHandler;

public class AppletCapsuleHandler extends CapsuleHandler {
    @Override
    public void onMoreButtonClick(Context context, String appId, MoreButtonClickHandler moreButtonClickHandler) {
        new AppletCapsuleDialog(context, appId).show();
    }

    @Override
    public void onCloseButtonClick(Context context, String appId, CloseButtonClickHandler closeButtonClickHandler) {
        closeButtonClickHandler.closeApplet();
    }
}
