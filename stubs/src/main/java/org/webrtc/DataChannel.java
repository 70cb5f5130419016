// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
package org.webrtc;

public class DataChannel {
    private final String label;

    public DataChannel(String label) {
        this.label = label;
    }

    public String label() {
        return label;
    }
}
