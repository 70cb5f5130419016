/*
 * Holds the kit's single instance and the objects the app hands it at start-up. init stores the
 * Application, fills ChatManagerHolder.gChatManager and starts the push-to-talk client. It has to
 * run before any screen reads that holder. The service providers are plain fields set by the app,
 * and getAppServiceProvider returns null until setAppServiceProvider is called.
 */
package cn.brimetec.chat.kit;

import android.app.Application;

import cn.brimetec.chat.app.OrganizationService;
import cn.wildfirechat.ptt.PTTClient;
import cn.wildfirechat.remote.ChatManager;

public class WfcUIKit {
    /**
     * Created eagerly when the class loads, so getWfcUIKit always returns this same object.
     */
    private static final WfcUIKit wfcUIKit = new WfcUIKit();

    private Application application;
    private boolean enableNativeNotification;
    private AppServiceProvider appServiceProvider;
    private OrganizationService organizationServiceProvider;

    public static WfcUIKit getWfcUIKit() {
        return wfcUIKit;
    }

    public void init(Application application) {
        this.application = application;
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        PTTClient.getInstance().init(application);
    }

    public void setEnableNativeNotification(boolean enable) {
        this.enableNativeNotification = enable;
    }

    public void setAppServiceProvider(AppServiceProvider provider) {
        this.appServiceProvider = provider;
    }

    public AppServiceProvider getAppServiceProvider() {
        return appServiceProvider;
    }

    public void setOrganizationServiceProvider(OrganizationService provider) {
        this.organizationServiceProvider = provider;
    }
}
