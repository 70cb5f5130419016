// Stand-in for the video player view com.xiao.nicevideoplayer.NiceVideoPlayer (not served): plays the URL
// it is set up with through the platform MediaPlayer and shows its controller; it draws no video.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The player type picks a decoder in the library; the platform player has only one. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController controller) {
        removeAllViews();
        controller.setNiceVideoPlayer(this);
        addView(controller);
    }

    public void start() {
        release();
        // No surface is given to this player in this stub, so only the sound plays; the library
        // shows the video on a TextureView.
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(getContext(), android.net.Uri.parse(url), headers);
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Log.w("NiceVideoPlayer", "can not play " + url + ": " + e.getMessage());
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
