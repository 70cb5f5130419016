// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
package org.webrtc;

import android.graphics.SurfaceTexture;

public class SurfaceTextureHelper {
    private final SurfaceTexture surfaceTexture = new SurfaceTexture(0);

    public void setTextureSize(int width, int height) {
        surfaceTexture.setDefaultBufferSize(width, height);
    }

    /** No frames reach the texture here, so the sink is never called. */
    public void startListening(VideoSink listener) {
    }

    public void stopListening() {
    }

    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }
}
