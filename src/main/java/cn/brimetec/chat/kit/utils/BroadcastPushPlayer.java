package cn.brimetec.chat.kit.utils;

import android.content.Context;

import java.io.File;

/**
 * 播报推送：播报用的音频从assets/broadcast复制到外部文件目录
 */
public final class BroadcastPushPlayer {

    private BroadcastPushPlayer() {
    }

    public static void ensureBroadcastAssets(Context context) {
        File dir = context.getExternalFilesDir("broadcast");
        if (dir == null || SharedPreferencesUtils.getBoolean("copyBroadcast")) {
            return;
        }
        FileUtils.copyAssetsToLocal(context, "broadcast", dir.getAbsolutePath());
        SharedPreferencesUtils.putBoolean("copyBroadcast", true);
    }
}
