// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
package org.webrtc;

public class VideoTrack {
    private final String id;

    public VideoTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean setEnabled(boolean enable) {
        return true;
    }

    /**
     * The sink is not kept in this stub, so it gets no frames.
     */
    public void addSink(VideoSink sink) {
    }

    public void removeSink(VideoSink sink) {
    }

    public void dispose() {
    }
}
