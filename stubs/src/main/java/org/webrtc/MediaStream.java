// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class MediaStream {
    public final List<VideoTrack> videoTracks = new ArrayList<>();
    public final List<Object> audioTracks = new ArrayList<>();
}
