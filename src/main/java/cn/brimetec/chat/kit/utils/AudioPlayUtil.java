/*
 * A process-wide singleton that needs a context from init or ensureInit before playSound does
 * anything. Each call plays one asset in its own MediaPlayer, which is released when playback
 * completes or when any setup step fails.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.util.Log;

/**
 * Plays a sound from the assets
 */
public class AudioPlayUtil {
    private static final String TAG = "AudioPlayUtil";
    private static final AudioPlayUtil INSTANCE = new AudioPlayUtil();
    private Context context;

    public static AudioPlayUtil getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeps the application context, so the singleton does not hold on to a passed activity.
        this.context = context.getApplicationContext();
    }

    public void ensureInit(Context context) {
        // Only the first context is kept; later calls do nothing.
        if (this.context == null) {
            init(context);
        }
    }

    public void playSound(String assetName) {
        if (context == null) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try (AssetFileDescriptor fd = context.getAssets().openFd(assetName)) {
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "play " + assetName + " failed: " + e.getMessage());
            player.release();
        }
    }
}
