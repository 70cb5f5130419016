// Stand-in for the AV engine (AVEngineKit with CallSession), a media engine that is not rebuilt: it joins a
// conference through the IM's conference requests and subscribes one PeerConnectionClient to each
// publisher's feed. Its licence values never pass PeerConnectionClient's check.
package cn.wildfirechat.avenginekit;

import android.content.Context;

import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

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

        default void didSubscribed(String userId) {
        }

        default void didCallEndWithReason(CallEndReason reason) {
        }
    }

    private CallSession currentSession;

    public static AVEngineKit Instance() {
        return INSTANCE;
    }

    public CallSession getCurrentSession() {
        return currentSession;
    }

    /**
     * Joins the conference: the IM's "join" request answers the room's publishers, and each one's
     * feed gets a subscribing PeerConnectionClient. A refused join ends the call with SignalError.
     */
    public CallSession joinConference(Context context, String callId, String pin, boolean enableAudio, boolean enableVideo) {
        CallSession session = new CallSession(context, callId, false, true, false);
        session.peerConnectionParameters = new PeerConnectionClient.PeerConnectionParameters(enableAudio, enableVideo, 1280, 720, 30, 0,
                "H264", false, false, 32, "opus", true, false, false, false, false, false, false, false);
        session.videoMediaType = 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        session.pin = pin;
        session.state = CallState.Connecting;
        currentSession = session;
        if (enableVideo) {
            session.startUsbCamera();
        }
        ChatManager.Instance().sendConferenceRequest(session.videoMediaType, callId, "join", false, "{}", new GeneralCallback2() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONArray publishers = new JSONObject(result).getJSONArray("publishers");
                    for (int i = 0; i < publishers.length(); i++) {
                        JSONObject publisher = publishers.getJSONObject(i);
                        session.subscribe(publisher.getString("id"), publisher.getJSONArray("streams"));
                    }
                } catch (JSONException e) {
                    session.endCall(CallEndReason.SignalError);
                }
            }

            @Override
            public void onFail(int errorCode) {
                session.endCall(CallEndReason.SignalError);
            }
        });
        return session;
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
        private final Map<String, PeerConnectionClient> clients = new ConcurrentHashMap<>();
        private final ExecutorService executor = Executors.newSingleThreadExecutor();
        private UVCCameraCapturer camera;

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

        /** Ends the call once: the camera and every subscription are released and the callback told the reason. */
        public void endCall(CallEndReason reason) {
            if (state == CallState.Idle) {
                return;
            }
            state = CallState.Idle;
            if (camera != null) {
                try {
                    camera.stopCapture();
                } catch (InterruptedException ignored) {
                }
                camera.dispose();
                camera = null;
            }
            for (PeerConnectionClient client : clients.values()) {
                executor.submit(client::dispose);
            }
            clients.clear();
            ChatManager.Instance().getMainHandler().post(() -> {
                if (callback != null) {
                    callback.didCallEndWithReason(reason);
                }
            });
        }

        /** Video is captured from a USB camera; the capturer opens one once it is attached and permitted. */
        void startUsbCamera() {
            camera = new UVCCameraCapturer();
            camera.initialize(new SurfaceTextureHelper(), context, frame -> {
            });
            camera.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight, peerConnectionParameters.videoFps);
        }

        void subscribe(String userId, JSONArray streams) {
            PeerConnectionClient client = new PeerConnectionClient(userId, new SessionEvents(), executor, this);
            clients.put(userId, client);
            client.updateStreams(streams);
            client.subscribe();
        }

        PeerConnectionClient getClient(String userId) {
            return clients.get(userId);
        }

        public void createPeerConnection(String userId) {
            PeerConnectionClient client = getClient(userId);
            if (client != null) {
                client.setPeerConnection(new PeerConnection(client.getPeerObserver()));
            }
        }

        public SurfaceViewRenderer createRendererView(String userId) {
            return new SurfaceViewRenderer(context);
        }

        public MediaConstraints getSdpMediaConstraints() {
            return new MediaConstraints();
        }

        public void onSubscribed(String userId) {
            if (callback != null) {
                callback.didSubscribed(userId);
            }
        }

        /** A peer's events: Connected moves the call on, an error ends it with MediaError. */
        private class SessionEvents implements PeerConnectionClient.PeerConnectionEvents {
            @Override
            public void onConnected(PeerConnection peerConnection, String id) {
                state = CallState.Connected;
            }

            @Override
            public void onPeerError(String feedId, String description) {
                endCall(CallEndReason.MediaError);
            }

            @Override
            public void onLocalDescription(PeerConnection peerConnection, SessionDescription sdp) {
            }

            @Override
            public void onIceCandidatesRemoved2(PeerConnection peerConnection, IceCandidate[] candidates) {
            }

            @Override
            public void onIceCandidate2(PeerConnection peerConnection, IceCandidate candidate) {
            }

            @Override
            public void onClosed() {
            }

            @Override
            public void onPeerStats(PeerConnection peerConnection, StatsReport[] reports) {
            }

            @Override
            public void onSwitched(boolean success) {
            }

            @Override
            public void onRemoteTrackAdded(PeerConnection peerConnection, VideoTrack videoTrack) {
            }

            @Override
            public void onRemoteTrackRemoved(PeerConnection peerConnection, VideoTrack videoTrack) {
            }

            @Override
            public void onRemoteVideoTrackEnded(VideoTrack videoTrack) {
            }

            @Override
            public void onPeerConnectionCreated(PeerConnection peerConnection) {
            }

            @Override
            public void onPeerConnectionDisposed(PeerConnection peerConnection) {
            }
        }
    }
}
