/*
 * Adds a title strip across the top of the base controller and makes the whole controller
 * clickable. A click restarts playback from the URL set by setResourceUrl. It does so only when
 * that URL is set and the base class has attached a player; otherwise taps do nothing.
 */
package cn.brimetec.chat.kit.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * Player controls with a title bar; a tap plays the resource again from the start.
 */
public class CustomPlayerController extends NiceVideoPlayerController {
    private final TextView titleView;
    private String resourceUrl;

    public CustomPlayerController(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        // Half-transparent black: alpha 0x80 over black.
        titleView.setBackgroundColor(0x80000000);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setOnClickListener(v -> {
            if (mNiceVideoPlayer != null && resourceUrl != null) {
                mNiceVideoPlayer.setUp(resourceUrl, null);
                mNiceVideoPlayer.start();
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setResourceUrl(String url) {
        resourceUrl = url;
    }
}
