/*
 * Holds one eagerly created manager that forwards conference destruction to whichever app server
 * provider WfcUIKit holds at the time of the call.
 */
package cn.brimetec.chat.kit.voip.conference;

import cn.brimetec.chat.kit.WfcUIKit;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Conference actions that go through the app server provider set on {@link WfcUIKit}.
 */
public class ConferenceManager {
    private static final ConferenceManager manager = new ConferenceManager();

    public static ConferenceManager getManager() {
        return manager;
    }

    public void destroyConference(String conferenceId, GeneralCallback callback) {
        // The provider is looked up on every call, so a replaced provider takes effect at once; it
        // must be set before this runs.
        WfcUIKit.getWfcUIKit().getAppServiceProvider().destroyConference(conferenceId, callback);
    }
}
