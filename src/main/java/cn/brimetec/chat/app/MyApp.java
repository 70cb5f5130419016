/*
 * Sets up process-wide services when the app process starts: push handling, emoji configuration,
 * the HTTP helper, a Room database, an activity lifecycle observer, MMKV and the skin manager.
 * Third-party SDK setup is gated on a stored agreement flag. When the process is the applet
 * process, it also registers applet extension APIs, a main-process call handler and a capsule
 * handler. Everything runs inside onCreate, after super.onCreate().
 */
package cn.brimetec.chat.app;

import android.app.Activity;

import androidx.multidex.MultiDexApplication;
import androidx.room.Room;

import cn.brimetec.chat.app.lifecycle.ReadLifecycle;
import cn.brimetec.chat.app.login.AgreementUtil;
import cn.brimetec.chat.kit.applet.AppletCapsuleHandler;
import cn.brimetec.chat.kit.applet.AppletMainProcessCallHandler;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.base.CustomApi;
import cn.brimetec.chat.kit.room.AppDatabase;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.push.CustomPushMessageHandler;
import cn.wildfirechat.push.PushMessageHandler;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.interfaces.IApi;
import com.lqr.emoji.AppConfigure;
import com.tencent.mmkv.MMKV;
import com.zhy.changeskin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends MultiDexApplication {
    /**
     * Public static connection settings; nothing in this class assigns them, so they stay null or
     * 0 until other code sets them.
     */
    public static String routeHost;
    public static int routePort;
    public static String longLinkHost;
    public static int longLinkPort;
    @Override
    public void onCreate() {
        super.onCreate();
        PushMessageHandler.setCustomHandler(new CustomPushMessageHandler());//使用自定义的推送消息处理器，如果使用默认的，可以不用处理
        AppConfigure.configure(this);
        OKHttpHelper.init(this);
        Room.databaseBuilder(getApplicationContext(),
                AppDatabase.class, "chat_base")
                .build();
        registerActivityLifecycleCallbacks(new ReadLifecycle());
        //初始化mmkv
        MMKV.initialize(this);
        // SDK initialisation only happens once the "agreement" preference reads true, so a launch
        // before the user has accepted skips it.
        if (SharedPreferencesUtils.getBoolean("agreement")) {
            AgreementUtil.initSDK(this);
        }
        // Written as true on every process start, whatever value was stored before.
        SharedPreferencesUtils.putBoolean("onKeyLoginFlag", true);
        // onCreate runs in every process of the app, so the applet callbacks and handlers are
        // registered only when this process is the applet one.
        if (FinAppClient.INSTANCE.isFinAppProcess(this)) {
            FinAppProcessClient.INSTANCE.setCallback(new FinAppProcessClient.Callback() {
                @Override
                public List<IApi> getRegisterExtensionApis(Activity activity) {
                    List<IApi> list = new ArrayList<>();
                    list.add(new CustomApi(activity));
                    return list;
                }

                @Override
                public List<IApi> getRegisterExtensionWebApis(Activity activity) {
                    return new ArrayList<IApi>();
                }
            });

            FinAppProcessClient.INSTANCE.getAppletProcessApiManager().setMainProcessCallHandler(new AppletMainProcessCallHandler());
            FinAppProcessClient.INSTANCE.setCapsuleHandler(new AppletCapsuleHandler());


        }
        //皮肤更换
        SkinManager.getInstance().init(this);
    }
}
