// Stand-in for the video player view com.xiao.nicevideoplayer.NiceVideoPlayer (not served): a plain view that plays nothing.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NiceVideoPlayer extends FrameLayout {
    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
