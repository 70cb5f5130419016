/*
 * Shows the agreement dialog and, once the user agrees, stores the consent flag and version, runs
 * the caller's callback and calls initSDK; rejecting stores false and finishes the host activity.
 * initSDK validates config, starts crash reporting in release builds and initialises the UIKit. In
 * the main process alone it then sets up notifications, push, save directories, an automatic
 * reconnect from saved credentials and a connection listener. Image loading, the WebView data
 * directory, asset copying, map privacy consent, the applet runtime (skipped inside the applet's
 * own process) and the remaining SDKs are set up in whichever process calls it. toReadAgreement
 * opens AgreementActivity on one of two help pages.
 */
package cn.brimetec.chat.app.login;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import cn.brimetec.chat.app.AppService;
import cn.brimetec.chat.app.MyApp;
import cn.brimetec.chat.app.OrganizationService;
import cn.brimetec.chat.app.WfcDefaultPortraitProvider;
import cn.brimetec.chat.app.login.onekey.OneKeyLoginHelper;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.Config;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.applet.AppletOpenTypeHandler;
import cn.brimetec.chat.kit.applet.AppletProcessHandler;
import cn.brimetec.chat.kit.applet.ShareAppletHandler;
import cn.brimetec.chat.kit.net.base.CustomApi;
import cn.brimetec.chat.kit.utils.AppUtils;
import cn.brimetec.chat.kit.utils.AudioPlayUtil;
import cn.brimetec.chat.kit.utils.FileUtils;
import cn.brimetec.chat.kit.utils.ImKeepAliveManager;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.push.PushService;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnConnectToServerListener;

import com.alipay.face.api.ZIMFacade;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.services.core.ServiceSettings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.mop.plugins.maps.map.MapSDKInitializer;
import com.cyrovia.im.R;
import com.mx.imgpicker.MXImagePicker;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

public class AgreementUtil {
    public static final int CUSTOMER_AGREEMENT = 101;
    public static final int PRIVACY_AGREEMENT = 102;
    /**
     * Read from preferences once, when the class is first loaded; the agree button writes back
     * whatever this public, non-final field holds at that moment.
     */
    public static int LATEST_VERSION = SharedPreferencesUtils.getInt("agreementVersion");
    public static String BUGLY_ID = "YOUR_BUGLY_APP_ID";

    public static void showAgreementDialog(Application application, Context context, AgreementCallback callback) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //去掉dialog的标题，需要在setContentView()之前
        dialog.setContentView(R.layout.dialog_agreement);
        // Opened with a plain startActivity, so the RESULT_OK that AgreementActivity sets is not
        // delivered here, and the dialog stays open underneath.
        dialog.findViewById(R.id.tv_login_customer).setOnClickListener(v -> {
            toReadAgreement(context, CUSTOMER_AGREEMENT);

        });
        dialog.findViewById(R.id.tv_login_privacy).setOnClickListener(v -> {
            toReadAgreement(context, PRIVACY_AGREEMENT);
        });
        // The consent flag and version are saved and the callback runs before initSDK, so the
        // callback executes before this call has initialised any of the SDKs.
        dialog.findViewById(R.id.btn_dialog_agreement_agree).setOnClickListener(v -> {
            dialog.dismiss();
            SharedPreferencesUtils.putBoolean("agreement", true);
            SharedPreferencesUtils.putInt("agreementVersion", LATEST_VERSION);

            if (callback != null) {
                callback.agree();
            }
            initSDK(application);

        });
        dialog.findViewById(R.id.btn_dialog_agreement_reject).setOnClickListener(v -> {
            dialog.dismiss();
            // The context is cast to Activity here, so callers must pass an Activity; the
            // Application argument is used only for initSDK.
            SharedPreferencesUtils.putBoolean("agreement", false);
            ((Activity) context).finish();
        });
        // Back presses and outside touches cannot close the dialog; only the two buttons end it.
        dialog.setCancelable(false);
        dialog.show();

        // Theme colors are applied after show(). The container id comes from another package's R
        // class, so dialog_agreement must contain a view with that id; otherwise findViewById
        // returns null and this call throws.
        dialog.findViewById(com.dtf.wish.R.id.ll_container).setBackgroundResource(new AppUtils().isDarkTheme() ? R.color.black_282828 : R.color.white);
        ((TextView) dialog.findViewById(R.id.tv_1)).setTextColor(context.getColor(new AppUtils().isDarkTheme() ? R.color.white : R.color.black));
        ((TextView) dialog.findViewById(R.id.tv_2)).setTextColor(context.getColor(new AppUtils().isDarkTheme() ? R.color.white : R.color.black));
        ((TextView) dialog.findViewById(R.id.tv_3)).setTextColor(context.getColor(new AppUtils().isDarkTheme() ? R.color.white : R.color.black));
        ((TextView) dialog.findViewById(R.id.tv_4)).setTextColor(context.getColor(new AppUtils().isDarkTheme() ? R.color.white : R.color.black));
        ((TextView) dialog.findViewById(R.id.tv_5)).setTextColor(((context.getColor(new AppUtils().isDarkTheme() ? R.color.white : R.color.black))));

    }

    public static void initSDK(Application application) {
        AppService.validateConfig(application);
        // Crash reporting starts only in non-debug builds, and native crash capture is switched
        // off right after it starts.
        if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            CrashReport.initCrashReport(application, BUGLY_ID, false);
            CrashReport.closeNativeReport();
        }
        // 初始化 UIKit SDK
        WfcUIKit wfcUIKit = WfcUIKit.getWfcUIKit();

        // Runs in every process, before the main-process check below.
        wfcUIKit.init((Application) application.getApplicationContext());

        // 必须是在主进程，对于有推送进程的应用，要判断当前进程是主进程
        if ("com.cyrovia.im".equals(new AppUtils().getProcessName(application))) {
            wfcUIKit.setEnableNativeNotification(true);

            wfcUIKit.setAppServiceProvider(AppService.Instance());

            PushService.init((Application) application.getApplicationContext(), "com.cyrovia.im");
            // 设置 app 保存文件（图片、视频文件等）时的目录
            setupWFCDirs(application);
            // Automatic reconnection and the keep-alive start only when both a saved id and a
            // saved token are non-empty; otherwise no connection is opened here.
            SharedPreferences sp = application.getSharedPreferences("config", Context.MODE_PRIVATE);
            String id = sp.getString("id", null);
            String token = sp.getString("token", null);
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(token)) {
                ChatManagerHolder.gChatManager.connect(id, token);
                ImKeepAliveManager.start(application);
            }

            // The organisation service provider is registered only when an organisation server
            // address is configured.
            if (!TextUtils.isEmpty(Config.ORG_SERVER_ADDRESS)) {
                wfcUIKit.setOrganizationServiceProvider(OrganizationService.Instance());
            }

            // 设置默认头像提供者，实现类必须为public的
            ChatManager.Instance().setDefaultPortraitProviderClazz(WfcDefaultPortraitProvider.class);
            // Each callback records one endpoint. An empty backupHost means the route server,
            // stored as routeHost and routePort; otherwise host and port are stored as the
            // long-link endpoint, and backupHost itself is dropped.
            ChatManager.Instance().addConnectToServerListener(new OnConnectToServerListener() {
                @Override
                public void onConnectToServer(String host, String backupHost, int port) {
                    if (TextUtils.isEmpty(backupHost)) {
                        MyApp.routeHost = host;
                        MyApp.routePort = port;
                    } else {
                        MyApp.longLinkHost = host;
                        MyApp.longLinkPort = port;
                    }
                }
            });

            // When the preference was never written, the current Config value is kept as the
            // default.
            Config.ENABLE_AUDIO_MESSAGE_AMPLIFICATION = sp.getBoolean("audioMessageAmplificationEnabled", Config.ENABLE_AUDIO_MESSAGE_AMPLIFICATION);
        }

        MXImagePicker.INSTANCE.setDebug(false);
        //设置自定义的图片加载接口
        MXImagePicker.INSTANCE.registerImageLoader((item, imageView) -> {
            // The view's current drawable serves as the placeholder, so the previous image stays
            // visible while the new one loads; the lambda returns null because the loader
            // interface requires a return value.
            Glide.with(imageView).load(item.getPath()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(imageView.getDrawable()).into(imageView);
            return null;
        });
        // 非主进程中为 WebView 设置独立的数据目录后缀
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String procName = new AppUtils().getProcessName(application);

            if (!application.getPackageName().equals(procName) && !TextUtils.isEmpty(procName)) {
                WebView.setDataDirectorySuffix(procName);
            }
        }

        // The broadcast assets are copied only once. The done flag is set only after a copy made
        // while the external directory was available, so a missing directory means the copy is
        // retried on the next call.
        if (!SharedPreferencesUtils.getBoolean("copyBroadcast")) {
            if (application.getExternalFilesDir("broadcast") != null) {
                FileUtils.copyAssetsToLocal(application, "broadcast", application.getExternalFilesDir("broadcast").getAbsolutePath());
                SharedPreferencesUtils.putBoolean("copyBroadcast", true);
            }
        }

        AudioPlayUtil.getInstance().init(application);

        // The location, map and search SDKs are each told that the privacy notice was shown and
        // accepted.
        AMapLocationClient.updatePrivacyShow(application, true, true);
        AMapLocationClient.updatePrivacyAgree(application, true);

        MapsInitializer.updatePrivacyShow(application, true, true);
        MapsInitializer.updatePrivacyAgree(application, true);

        ServiceSettings.updatePrivacyShow(application, true, true);
        ServiceSettings.updatePrivacyAgree(application, true);

        initFinClip(application);

        ZIMFacade.install(application);

        OneKeyLoginHelper.getInstance().sdkInit("YOUR_ONE_KEY_LOGIN_SECRET");
    }

    private static void initFinClip(Application application) {
        // Inside the applet runtime's own process the setup is skipped, so store configs and
        // handlers are registered only from host processes.
        if (FinAppClient.INSTANCE.isFinAppProcess(application)) {
            return;
        }

        List<FinStoreConfig> finStoreConfigs = new ArrayList<>();
        FinStoreConfig finStoreConfig = new FinStoreConfig(
                "YOUR_FINCLIP_SDK_KEY",
                "YOUR_FINCLIP_SDK_SECRET",
                AppServiceBase.APP_APPLET_ADDRESS,
                AppServiceBase.APP_APPLET_ADDRESS,
                "/api/v1/mop/",
                "",
                "MD5",
                false);
        finStoreConfigs.add(finStoreConfig);

        // Settings and feedback menu entries are hidden in applets; favourite, forward and share
        // stay visible.
        FinAppConfig.UIConfig uiConfig = new FinAppConfig.UIConfig();
        uiConfig.setHideFavoriteMenu(false);
        uiConfig.setHideForwardMenu(false);
        uiConfig.setHideSettingMenu(true);
        uiConfig.setHideShareAppletMenu(false);
        uiConfig.setHideFeedbackAndComplaints(true);


        // The user id is read once, when this runs, and applet debugging follows whether the APK
        // is a debug build.
        FinAppConfig config = new FinAppConfig.Builder()
                .setFinStoreConfigs(finStoreConfigs)
                .setEnableHoleRender(true)
                .setEnableAppletDebug(new AppUtils().isApkDebug())
                .setShareAppletHandler(ShareAppletHandler.class)
                .setUserId(ChatManager.Instance().getUserId())
                .setUiConfig(uiConfig)
                .build();
        FinAppClient.INSTANCE.init(application, config, null);
        FinAppClient.INSTANCE.getExtensionApiManager().registerApi(new CustomApi(application));
        FinAppClient.INSTANCE.setAppletOpenTypeHandler(new AppletOpenTypeHandler());
        FinAppClient.INSTANCE.getAppletApiManager().setAppletProcessCallHandler(new AppletProcessHandler());
        MapSDKInitializer.setAMapPrivacy(application, true, true, true);
        MapSDKInitializer.setAMapLocationPrivacy(application, true, true, true);
    }

    private static void setupWFCDirs(Context context) {
        // getDir creates each private directory if it is missing and returns its path; these
        // Config fields are set only from the main-process branch of initSDK.
        Config.VIDEO_SAVE_DIR = context.getDir("video", Context.MODE_PRIVATE).getAbsolutePath();
        Config.AUDIO_SAVE_DIR = context.getDir("audio", Context.MODE_PRIVATE).getAbsolutePath();
        Config.PHOTO_SAVE_DIR = context.getDir("photo", Context.MODE_PRIVATE).getAbsolutePath();
        Config.FILE_SAVE_DIR = context.getDir("file", Context.MODE_PRIVATE).getAbsolutePath();
    }

    public static void toReadAgreement(Context context, int type) {
        String path;
        // Only CUSTOMER_AGREEMENT selects help question 33; PRIVACY_AGREEMENT and any other value
        // fall through to question 34.
        if (type == CUSTOMER_AGREEMENT) {
            path = AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS + "/wap/packages/help/detail?question_id=33";
        } else {
            path = AppServiceBase.APP_YOUMEIREN_SERVER_ADDRESS + "/wap/packages/help/detail?question_id=34";
        }

        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    /**
     * Invoked only from the agree button, before initSDK runs.
     */
    public interface AgreementCallback {
        void agree();
    }
}
