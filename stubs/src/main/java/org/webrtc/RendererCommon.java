// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
package org.webrtc;

public class RendererCommon {
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }
}
