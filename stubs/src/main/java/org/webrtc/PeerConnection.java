// Stand-in for WebRTC (libjingle_peerconnection_so, a native media engine): plain stand-in with the members the app calls.
// It answers an offer with the same media sections received only, and once both descriptions are set
// reports ICE checking and connected to its observer; no media flows.
package org.webrtc;

public class PeerConnection {
    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED
    }

    public enum IceConnectionState {
        NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED
    }

    public enum IceGatheringState {
        NEW, GATHERING, COMPLETE
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(DataChannel dataChannel);

        void onRenegotiationNeeded();

        void onAddTrack(RtpReceiver receiver, MediaStream[] mediaStreams);

        void onRemoveTrack(RtpReceiver receiver);
    }

    private final Observer observer;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;

    public PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /**
     * Success is reported at once on the calling thread in this stub; WebRTC reports it later on
     * its own thread.
     */
    public void setLocalDescription(SdpObserver observer, SessionDescription sdp) {
        localDescription = sdp;
        observer.onSetSuccess();
        connectWhenNegotiated();
    }

    public void setRemoteDescription(SdpObserver observer, SessionDescription sdp) {
        // Only the v=0 prefix is checked in this stub; WebRTC parses the whole description.
        if (sdp.description == null || !sdp.description.startsWith("v=0")) {
            observer.onSetFailure("invalid sdp");
            return;
        }
        remoteDescription = sdp;
        observer.onSetSuccess();
        connectWhenNegotiated();
    }

    public void createAnswer(SdpObserver observer, MediaConstraints constraints) {
        if (remoteDescription == null || remoteDescription.type != SessionDescription.Type.OFFER) {
            observer.onCreateFailure("no remote offer");
            return;
        }
        observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER,
                remoteDescription.description.replace("a=sendonly", "a=recvonly")));
    }

    public void dispose() {
        localDescription = null;
        remoteDescription = null;
    }

    /**
     * No candidates are gathered and onSignalingChange is never called in this stub, unlike
     * WebRTC.
     */
    private void connectWhenNegotiated() {
        if (localDescription != null && remoteDescription != null) {
            observer.onIceConnectionChange(IceConnectionState.CHECKING);
            observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        }
    }
}
