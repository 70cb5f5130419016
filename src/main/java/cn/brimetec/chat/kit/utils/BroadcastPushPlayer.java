/*
 * handlePushPayload first makes sure the announcement sounds exist locally. It then picks a file
 * name from the push data, either directly or by asking the app server through checkSoundList, and
 * play starts that file from the external broadcast folder. The asset copy is guarded by the
 * "copyBroadcast" preference, so it runs only until that flag is set. Each sound gets its own
 * MediaPlayer, which releases itself when playback ends.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.net.SimpleCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/**
 * Plays pushed announcements; their sounds are copied from assets/broadcast to the external files folder
 */
public final class BroadcastPushPlayer {
    private static final String TAG = "BroadcastPushPlayer";
    private static final String DEFAULT_SOUND = "default.wav";

    private BroadcastPushPlayer() {
    }

    public static void ensureBroadcastAssets(Context context) {
        File dir = context.getExternalFilesDir("broadcast");
        // Skipped when there is no external folder, or when the flag records an earlier copy. The
        // flag is set as soon as copyAssetsToLocal returns, which also happens after a copy error
        // that was only logged.
        if (dir == null || SharedPreferencesUtils.getBoolean("copyBroadcast")) {
            return;
        }
        FileUtils.copyAssetsToLocal(context, "broadcast", dir.getAbsolutePath());
        SharedPreferencesUtils.putBoolean("copyBroadcast", true);
    }

    /**
     * Plays the broadcast sound a pushed message names. pushData is a JSON object whose "sound" names a
     * file of the broadcast folder, or whose "key" the app server resolves to such a name
     * (checkSoundList); a payload naming neither plays the default sound. Data that is not a JSON
     * object, an unknown key or a name the folder lacks plays nothing.
     */
    public static void handlePushPayload(Context context, int cntType, String pushData) {
        ensureBroadcastAssets(context);
        JSONObject data;
        try {
            // Empty or null data becomes an empty object, which has no "key" and no "sound", so
            // the default sound plays.
            data = TextUtils.isEmpty(pushData) ? new JSONObject() : new JSONObject(pushData);
        } catch (JSONException e) {
            Log.w(TAG, "push data of cntType " + cntType + " is not JSON: " + pushData);
            return;
        }
        String key = data.optString("key");
        if (TextUtils.isEmpty(key)) {
            // Falls back to default.wav only when "sound" is absent; for example,
            // {"sound":"a.wav"} plays a.wav from the broadcast folder.
            play(context, data.optString("sound", DEFAULT_SOUND));
            return;
        }
        // The reply arrives later through the callback, so this method returns before anything
        // plays.
        AppServiceBase.Instance().checkSoundList(key, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    JSONObject reply = new JSONObject(s);
                    // A reply counts only when its code is 0. A missing code reads as -1 and, like
                    // unparsable text, falls through to the warning.
                    if (reply.optInt("code", -1) == 0) {
                        play(context, reply.optString("result"));
                        return;
                    }
                } catch (JSONException ignored) {
                }
                Log.w(TAG, "no sound for key " + key + ": " + s);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Log.w(TAG, "checkSoundList failed: " + code + " " + msg);
            }
        });
    }

    private static void play(Context context, String name) {
        File dir = context.getExternalFilesDir("broadcast");
        // A null folder or an empty name gives no file; for example, a reply without "result" logs
        // a warning and plays nothing.
        File sound = dir == null || TextUtils.isEmpty(name) ? null : new File(dir, name);
        if (sound == null || !sound.isFile()) {
            Log.w(TAG, "no broadcast sound " + name);
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(sound.getAbsolutePath());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }
}
