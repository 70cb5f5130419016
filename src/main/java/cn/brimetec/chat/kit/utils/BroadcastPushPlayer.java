package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.IOException;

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

    /**
     * Plays the broadcast sound for a pushed message, copying the sounds out of the assets first.
     */
    public static void handlePushPayload(Context context, int cntType, String pushData) {
        ensureBroadcastAssets(context);
        File dir = context.getExternalFilesDir("broadcast");
        File[] sounds = dir == null ? null : dir.listFiles();
        if (sounds == null || sounds.length == 0) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(sounds[0].getAbsolutePath());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }
}
