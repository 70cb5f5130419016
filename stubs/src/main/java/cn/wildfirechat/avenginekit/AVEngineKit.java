// Stand-in for the AV engine (AVEngineKit with CallSession), a media engine that is not rebuilt:
// only the members PeerConnectionClient calls. Its licence values never pass PeerConnectionClient's check.
package cn.wildfirechat.avenginekit;

import android.content.Context;

import org.webrtc.MediaConstraints;
import org.webrtc.SurfaceViewRenderer;

public class AVEngineKit {
    public static boolean DISABLE_DUAL_STREAM_MODE = false;
    public static final String SCREEN_SHARING_ID_PREFIX = "screen_sharing_";

    private static final AVEngineKit INSTANCE = new AVEngineKit();

    public enum VideoType {
        VIDEO_TYPE_NONE, VIDEO_TYPE_BIG_STREAM, VIDEO_TYPE_SMALL_STREAM
    }

    public enum CallState {
        Idle, Outgoing, Incoming, Connecting, Connected
    }

    public enum CallEndReason {
        SignalError, MediaError
    }

    public interface CallSessionCallback {
        void didReportAudioVolume(String userId, int volume);
    }

    public static AVEngineKit Instance() {
        return INSTANCE;
    }

    public String getLicenseInfo() {
        return "";
    }

    public String getLicenseSuffix() {
        return "unlicensed";
    }

    public String getAltLicenseSuffix() {
        return "unlicensed";
    }

    public static String preferCodec(String sdpDescription, String codec, boolean isAudio) {
        return sdpDescription;
    }

    public static String setStartBitrate(String codec, boolean isVideoCodec, String sdpDescription, int bitrateKbps) {
        return sdpDescription;
    }

    public static class CallSession {
        public PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;
        public CallState state = CallState.Idle;
        public CallSessionCallback callback;
        public boolean autoSwitchVideoType;
        public VideoType defaultVideoType = VideoType.VIDEO_TYPE_BIG_STREAM;
        public long videoMediaType;
        public boolean webCamera;
        public String pin;
        private final Context context;
        private final String callId;
        private final boolean audioOnly;
        private final boolean conference;
        private final boolean advanced;
        private CallEndReason endReason;

        public CallSession(Context context, String callId, boolean audioOnly, boolean conference, boolean advanced) {
            this.context = context;
            this.callId = callId;
            this.audioOnly = audioOnly;
            this.conference = conference;
            this.advanced = advanced;
        }

        public String getCallId() {
            return callId;
        }

        public boolean isAudioOnly() {
            return audioOnly;
        }

        public boolean isConference() {
            return conference;
        }

        public boolean isAdvanced() {
            return advanced;
        }

        public void endCall(CallEndReason reason) {
            endReason = reason;
            state = CallState.Idle;
        }

        public CallEndReason getEndReason() {
            return endReason;
        }

        public void createPeerConnection(String userId) {
        }

        public SurfaceViewRenderer createRendererView(String userId) {
            return new SurfaceViewRenderer(context);
        }

        public MediaConstraints getSdpMediaConstraints() {
            return new MediaConstraints();
        }

        public void onSubscribed(String userId) {
        }
    }
}
