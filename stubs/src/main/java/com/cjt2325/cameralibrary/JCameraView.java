// Stand-in for the camera view com.cjt2325.cameralibrary.JCameraView (not served; a device): a plain view.
package com.cjt2325.cameralibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class JCameraView extends FrameLayout {
    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
