// Stand-in for the Baidu map SDK's GL texture view (not served; the SDK's native renderer draws through it): keeps
// the factory that makes the EGL window surface the map is rendered into (none: the view's own surface texture).
// The stand-in renders no frames.
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.TextureView;

public class GLTextureView extends TextureView {
    private GLSurfaceView.EGLWindowSurfaceFactory windowSurfaceFactory;

    public GLTextureView(Context context) {
        super(context);
    }
}
