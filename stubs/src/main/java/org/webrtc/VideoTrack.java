// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
package org.webrtc;

import java.util.LinkedHashSet;
import java.util.Set;

public class VideoTrack {
    private final String id;
    private final Set<VideoSink> sinks = new LinkedHashSet<>();
    private boolean enabled;

    public VideoTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public void addSink(VideoSink sink) {
        sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public void dispose() {
        sinks.clear();
    }
}
