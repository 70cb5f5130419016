/*
 * Reads connectivity state through ConnectivityManager. hasVPN and detectionVPN return true only
 * when the active network has a VPN transport and internet capability. detectionVPN also shows a
 * notice whose confirm button finishes the passed activity. isNetWorkConnect reports whether an
 * active network exists and is available.
 */
package cn.brimetec.chat.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.afollestad.materialdialogs.MaterialDialog;

public class NetworkUtil {


    public static boolean hasVPN(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        /** 检测是否存在VPN */
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        // Null capabilities count as no VPN, so a device with nothing active returns false.
        return (capabilities!=null &&  capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET));
    }

    public static boolean detectionVPN(Activity mActivity) {
        ConnectivityManager manager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))) {
            // The dialog is not cancelable, so back or an outside tap cannot dismiss it. Its only
            // exit is the button, which closes the activity. The method returns true while the
            // dialog is still showing.
            MaterialDialog mDialogNotifys = new MaterialDialog.Builder(mActivity)
                    .title("提示")
                    .content("系统检测到您正处于VPN环境，请先关闭VPN等违规软件，再开启海草集IM！")
                    .cancelable(false)
                    .positiveText("我知道了")
				
                    .onPositive((dialog, which) -> {
                        mActivity. finish();
                    })
                    .build();
            mDialogNotifys.show();
            return true;
        }
        return false;
    }

    public static boolean isNetWorkConnect(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the result is false rather than an exception.
        if (connectivityManager.getActiveNetworkInfo() != null) {
            return connectivityManager.getActiveNetworkInfo().isAvailable();
        }
        return false;
    }
}
