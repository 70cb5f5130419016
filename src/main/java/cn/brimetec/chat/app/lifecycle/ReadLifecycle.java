/*
 * Detects the app coming to the front by counting started activities. It then checks the clipboard
 * once, on the next resume of any activity except ShareEmptyActivity. startedCount goes up in
 * onActivityStarted and down in onActivityStopped. The step from 0 to 1 sets cameToFront, and
 * onActivityResumed uses that flag up and clears it.
 */
package cn.brimetec.chat.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.brimetec.chat.kit.share.ShareEmptyActivity;

/**
 * Reads the clipboard each time the app comes to the front: a "&videoShare=" text on it starts
 * ShareEmptyActivity, which shares it.
 */
public class ReadLifecycle implements Application.ActivityLifecycleCallbacks {
    private int startedCount;
    private boolean cameToFront;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // The post-increment compares the old value. So a start from 0 to 1 marks the app as
        // coming to the front, while a start from 1 to 2 does not.
        if (startedCount++ == 0) {
            cameToFront = true;
        }
    }

    /**
     * The clipboard is read on resume, when the app has the focus that reading it needs.
     */
    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // ShareEmptyActivity returns early without clearing the flag. The check then waits for
        // another activity to resume, and the share screen never relaunches itself.
        if (!cameToFront || activity instanceof ShareEmptyActivity) {
            return;
        }
        // The flag is cleared before the clipboard is read, so it is read at most once per return
        // to the front.
        cameToFront = false;
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // An absent or empty clipboard gives null. Only the text of the first item is checked.
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text != null && text.toString().contains("&videoShare=")) {
            activity.startActivity(new Intent(activity, ShareEmptyActivity.class));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Keeps the count balanced, so that after the last activity stops, the next start counts
        // as coming to the front again.
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
