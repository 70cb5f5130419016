/*
 * Manages the WebRTC connection that receives one remote feed of a conference call, and drives it
 * through ChatManager.sendConferenceRequest. subscribe sends join_sub with the chosen audio and
 * video mids. The server's jsep offer goes to setRemoteSdp, which sets the remote description,
 * creates and sets an answer, then sends a "start" message; success marks the client subscribed
 * and notifies the session. setVideoType later moves between big, small or no video through
 * "update" and "switch" requests, tracking requestedVideoType against subscribedVideoType. WebRTC
 * and network callbacks are re-posted to the shared executor, view work goes to the main handler,
 * and peerConnection, remoteVideoTrack and remoteRenderer are guarded by locking on callSession;
 * close resets handleId so subscribe can run again.
 */
package cn.wildfirechat.avenginekit;

import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import cn.wildfirechat.avenginekit.AVEngineKit.VideoType;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.DataChannel;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RendererCommon;
import org.webrtc.RtpReceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.StatsObserver;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * Peer connection client implementation.
 */
public class PeerConnectionClient {
    private static final String TAG = "PCRTCClient";
    /**
     * Codec names handed to AVEngineKit's SDP helpers: H264 Baseline is preferred in locally
     * created SDP, plain H264 in server offers, and opus gets the audio start bitrate.
     */
    private static final String VIDEO_CODEC_VP8 = "VP8";
    private static final String VIDEO_CODEC_VP9 = "VP9";
    private static final String VIDEO_CODEC_H264 = "H264";
    private static final String VIDEO_CODEC_H264_BASELINE = "H264 Baseline";
    private static final String VIDEO_CODEC_H264_HIGH = "H264 High";
    private static final String AUDIO_CODEC_OPUS = "opus";
    private static final String AUDIO_CODEC_ISAC = "ISAC";

    /**
     * WebRTC audio media-constraint key names, spelled as the engine expects them.
     */
    private static final String levelControlKey = "levelControl";  // Android audio
    private static final String echoCancellationKey = "googEchoCancellation";
    private static final String autoGainControlKey = "googAutoGainControl";
    private static final String noiseSuppressionKey = "googNoiseSuppression";
    private static final String highpassFilterKey = "googHighpassFilter";
    private static final String maxAverageBitrateKey = "maxaveragebitrate";

    /**
     * Field-trial strings in WebRTC's Name/Group/ form; flexFecTrial already joins two trials in
     * one string.
     */
    private static final String videoFrameEmitTrial = "VideoFrameEmit/Enabled/";
    private static final String dtlsSrtpKeyAgreementKey = "DtlsSrtpKeyAgreement";
    private static final String minimizeResamplingTrial = "WebRTC-Audio-MinimizeResamplingOnMobile/Enabled/";
    private static final String flexFecTrial = "WebRTC-FlexFEC-03-Advertised/Enabled/WebRTC-FlexFEC-03/Enabled/";
    private static final String h264HighProfileTrial = "WebRTC-H264HighProfile/Enabled/";
    private static final String intelVp8Trial = "WebRTC-IntelVP8/Enabled/";

    /**
     * Track ids, public so other code can name the local tracks it creates.
     */
    public static final String VIDEO_TRACK_ID = "ARDAMSv0";
    public static final String AUDIO_TRACK_ID = "ARDAMSa0";

    /**
     * Compared with each stream's "type" in updateStreams to sort mids into videoMids.
     */
    public static final String VIDEO_MEDIA_TYPE = "video";
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 720;

    /**
     * Handle of this subscription on the server, taken from the join_sub reply. 0 means no handle:
     * subscribe only proceeds while it is 0, setVideoType stops early at 0, and close resets it to
     * 0.
     */
    public long handleId;
    /**
     * When true, restartIce does nothing, ICE state changes are ignored, and a join_sub reply
     * without jsep does not end the call.
     */
    public boolean audience;
    /**
     * True once a start message or a switch has completed. setVideoType only sends requests while
     * it is true, and it clears it during a change so overlapping calls stop early until the
     * server replies.
     */
    private boolean subscribed;
    public String feedId;
    /**
     * Changed by setVideoMuted, which redraws the view. While it is true, setVideoType ignores
     * every request unless the feed is a screen share.
     */
    public boolean videoMuted;
    public boolean audioMuted;
    public boolean initiator;
    /**
     * Set to Connected only by the ICE CONNECTED handler; the connect timeout reads it to decide
     * whether to report an error.
     */
    public AVEngineKit.CallState state;
    /**
     * Stored by startConnectTimeout; a value of 0 means no timeout is scheduled.
     */
    public long connectStartTime;
    public long sessionStartTime;
    /**
     * Latched by reportError so onPeerError fires at most once. It also stops SDP steps and remote
     * track handling after an error.
     */
    private boolean errorReported = false;

    /**
     * Volatile because it is read and written from the executor, the main thread, the Timer thread
     * and WebRTC callback threads.
     */
    private volatile PeerConnection peerConnection;

    private final PeerObserver peerObserver = new PeerObserver();
    private final SdpObserverImpl sdpObserver = new SdpObserverImpl();
    /**
     * Stats callback: moves to the executor and reports this feed's audio level only while the
     * session is Connected and has a callback.
     */
    final StatsObserver statsObserver = new StatsObserver() {
        @Override
        public void onComplete(final StatsReport[] reports) {
            executor.submit(() -> {
                AVEngineKit.CallSession callSession = PeerConnectionClient.this.callSession;
                if (callSession != null && callSession.state == AVEngineKit.CallState.Connected && callSession.callback != null) {
                    if (reports != null && reports.length > 0) {
                        // get audio level
                        int volume = 0;
                        boolean hasAudioLevel = false;
                        for (int i = reports.length - 1; i >= 0; i--) {
                            StatsReport report = reports[i];
                            if ("ssrc".equals(report.type)) {
                                for (StatsReport.Value item : report.values) {
                                    if ("audioOutputLevel".equals(item.name)) {
                                        hasAudioLevel = true;
                                        volume = Integer.parseInt(item.value);
                                        break;

                                    } else if ("mediaType".equals(item.name) && "video".equals(item.value)) {
                                        break;
                                    }
                                }

                                if (hasAudioLevel) {
                                    break;
                                }
                            }
                        }
                        // Called for every non-empty report batch, so a feed without an audio
                        // level is reported with volume 0.
                        callSession.callback.didReportAudioVolume(feedId, volume);
                    }
                }
            });
        }
    };
    private List<JSONObject> pendingCandidates = new ArrayList<>();

    /**
     * Immutable group of RTP video options; in this class it is only held by
     * PeerConnectionParameters.
     */
    static class RtpCodecOptions {
        public final boolean enabled;
        public final int width;
        public final int height;
        public final String name;
        public final boolean ordered;
        public final int frameRate;

        public RtpCodecOptions(boolean enabled, int width, int height, String name, boolean ordered, int frameRate) {
            this.enabled = enabled;
            this.width = width;
            this.height = height;
            this.name = name;
            this.ordered = ordered;
            this.frameRate = frameRate;
        }
    }

    /**
     * Immutable settings for the session's connections. Of these, this class only reads
     * audioStartBitrate, through callSession.peerConnectionParameters.
     */
    public static class PeerConnectionParameters {
        public final boolean enableAudio;
        public final boolean enableVideo;
        public final int videoWidth;
        public final int videoHeight;
        public final int videoFps;
        public final int videoMaxo;
        public final String videoCodec;
        public final boolean noAudioc;
        public final boolean dataChannelEnabled;
        public final int audioStartBitrate;
        public final String audioCodec;
        public final boolean videoCodecHwAcceleration;
        public final boolean videoFlexFec;
        public final boolean aecDump;
        public final boolean saveInputAudioToFile;
        public final boolean useOpenSLES;
        public final boolean disableBuiltInAEC;
        public final boolean disableBuiltInAGC;
        public final boolean tracing;
        private final RtpCodecOptions rtpCodecOptions;

        public PeerConnectionParameters(boolean enableAudio, boolean enableVideo, int videoWidth, int videoHeight,
                                        int videoFps, int videoMaxo, String videoCodec,
                                        boolean dataChannelEnabled, boolean noAudioc, int audioStartBitrate, String audioCodec,
                                        boolean videoCodecHwAcceleration, boolean videoFlexFec,
                                        boolean aecDump, boolean saveInputAudioToFile, boolean useOpenSLES, boolean disableBuiltInAEC,
                                        boolean disableBuiltInAGC, boolean tracing) {
            // Delegates to the full constructor with no RTP codec options.
            this(enableAudio, enableVideo, videoWidth, videoHeight, videoFps, videoMaxo, videoCodec, dataChannelEnabled, noAudioc,
                    audioStartBitrate, audioCodec, videoCodecHwAcceleration, videoFlexFec, aecDump,
                    saveInputAudioToFile, useOpenSLES, disableBuiltInAEC, disableBuiltInAGC, tracing, null);
        }

        public PeerConnectionParameters(boolean enableAudio, boolean enableVideo, int videoWidth, int videoHeight,
                                        int videoFps, int videoMaxo, String videoCodec,
                                        boolean dataChannelEnabled, boolean noAudioc, int audioStartBitrate, String audioCodec,
                                        boolean videoCodecHwAcceleration, boolean videoFlexFec,
                                        boolean aecDump, boolean saveInputAudioToFile, boolean useOpenSLES, boolean disableBuiltInAEC,
                                        boolean disableBuiltInAGC, boolean tracing, RtpCodecOptions rtpCodecOptions) {
            this.enableAudio = enableAudio;
            this.enableVideo = enableVideo;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoMaxo = videoMaxo;
            this.videoCodec = videoCodec;
            this.noAudioc = noAudioc;
            this.dataChannelEnabled = dataChannelEnabled;
            this.audioStartBitrate = audioStartBitrate;
            this.audioCodec = audioCodec;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
            this.videoFlexFec = videoFlexFec;
            this.aecDump = aecDump;
            this.saveInputAudioToFile = saveInputAudioToFile;
            this.useOpenSLES = useOpenSLES;
            this.disableBuiltInAEC = disableBuiltInAEC;
            this.disableBuiltInAGC = disableBuiltInAGC;
            this.tracing = tracing;
            this.rtpCodecOptions = rtpCodecOptions;
        }

    }

    /**
     * Takes the feed id, the listener, the executor that runs all callback work, and the owning
     * session, which also serves as the lock for shared media state.
     */
    PeerConnectionClient(String feedId
            , final PeerConnectionEvents events, ExecutorService executor, final AVEngineKit.CallSession callSession) {

        this.feedId = feedId;
        this.events = events;
        this.executor = executor;
        this.callSession = callSession;

        // Filled by updateStreams in server order. For video, index 0 is the big stream and index
        // 1 the small one.
        videoMids = new ArrayList<>();
        audioMids = new ArrayList<>();

        // With automatic switching, the client starts on the small stream unless dual-stream mode
        // is disabled, in which case only the big stream is requested. Otherwise it uses the
        // session's default type.
        if (callSession.autoSwitchVideoType) {
            requestedVideoType = AVEngineKit.DISABLE_DUAL_STREAM_MODE ? AVEngineKit.VideoType.VIDEO_TYPE_BIG_STREAM : AVEngineKit.VideoType.VIDEO_TYPE_SMALL_STREAM;
        } else {
            requestedVideoType = callSession.defaultVideoType;
        }

        // Nothing is subscribed yet; subscribe and setVideoType compare against this value.
        subscribedVideoType = AVEngineKit.VideoType.VIDEO_TYPE_NONE;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    /**
     * Asks the server for an ICE restart on this handle. The reply's jsep, if any, goes through
     * setRemoteSdp to renegotiate; failures are only logged.
     */
    void restartIce() {
        if (audience || peerConnection == null) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("handle_id", handleId);

            AVEngineKit.CallSession callSession = this.callSession;

            Log.d(TAG, "restart ice request: " + jo.toString());
            ChatManager.Instance().sendConferenceRequest(callSession.videoMediaType, callSession.getCallId(), "restart_ice",
                    callSession.isAdvanced(), jo.toString(), new GeneralCallback2() {
                        @Override
                        public void onSuccess(final String result) {
                            executor.submit(() -> {
                                try {
                                    Log.d(TAG, "restart ice :" + result);

                                    JSONObject resultJson = new JSONObject(result);
                                    JSONObject jsep = resultJson.optJSONObject("jsep");
                                    // setRemoteSdp returns at once when the reply has no jsep.
                                    setRemoteSdp(jsep);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        }

                        @Override
                        public void onFail(int errorCode) {
                            Log.e(TAG, "sendConferenceRequest restart_ice" + errorCode);
                        }
                    });
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    // subscribe webcamera will not send subscribe request
    void subscribe() {
        if (callSession.webCamera)
            return;

        // A nonzero handle means join_sub already succeeded; close resets it so a new subscribe
        // can go out.
        if (handleId > 0) {
            return;
        }

        JSONObject jo = new JSONObject();
        try {

            jo.put("feed", feedId);

            AVEngineKit.CallSession callSession = this.callSession;
            jo.put("pin", callSession.pin);

            // The streams array holds at most one audio entry, the first audio mid, and at most
            // one video entry.
            JSONArray subscrs = new JSONArray();
            if (!audioMids.isEmpty()) {
                JSONObject subscr = new JSONObject();
                subscr.put("feed", feedId);
                subscr.put("mid", audioMids.get(0));
                subscrs.put(subscr);
            }

            // With two video mids, index 0 is big and 1 is small. Example: mids [v0,v1], no audio
            // mids, requested NONE: v1 is subscribed and the type forced to small. With audio
            // present and requested NONE, no video entry is sent. With one mid, v0 is taken for
            // any type except NONE.
            if (!callSession.isAudioOnly() && !videoMids.isEmpty()) {
                JSONObject subscr = new JSONObject();
                subscr.put("feed", feedId);
                if (videoMids.size() > 1) {
                    if (audioMids.size() == 0) {
                        // 音频轨道还没来
                        if (requestedVideoType == VideoType.VIDEO_TYPE_BIG_STREAM) {
                            subscr.put("mid", videoMids.get(0));
                            subscrs.put(subscr);
                        } else {
                            subscr.put("mid", videoMids.get(1));
                            subscrs.put(subscr);
                            // With no audio mid yet, any request other than big falls back to the
                            // small stream, so the feed still gets a video stream.
                            subscribedVideoType = requestedVideoType = VideoType.VIDEO_TYPE_SMALL_STREAM;
                        }
                    } else {
                        if (requestedVideoType == VideoType.VIDEO_TYPE_BIG_STREAM) {
                            subscr.put("mid", videoMids.get(0));
                            subscrs.put(subscr);
                        } else if (requestedVideoType == VideoType.VIDEO_TYPE_SMALL_STREAM) {
                            subscr.put("mid", videoMids.get(1));
                            subscrs.put(subscr);
                        }
                    }
                } else if (videoMids.size() == 1 && requestedVideoType != VideoType.VIDEO_TYPE_NONE) {
                    subscr.put("mid", videoMids.get(0));
                    subscrs.put(subscr);
                }
            }
            // The requested type is recorded as subscribed before the server answers.
            subscribedVideoType = requestedVideoType;
            jo.put("streams", subscrs);

            Log.d(TAG, "subscribe request: " + jo.toString());
            // The reply runs on the executor; a failed request ends the whole call.
            ChatManager.Instance().sendConferenceRequest(callSession.videoMediaType, callSession.getCallId(), "join_sub",
                    callSession.isAdvanced(), jo.toString(), new GeneralCallback2() {
                        @Override
                        public void onSuccess(final String result) {
                            executor.submit(() -> {
                                try {
                                    Log.d(TAG, "subscribe response:" + result);

                                    JSONObject resultJson = new JSONObject(result);
                                    long sessionId = resultJson.optLong("session_id");
                                    // callSession.videoMediaType is sent as the session id, so
                                    // replies carrying a different session_id are dropped.
                                    if (sessionId != PeerConnectionClient.this.callSession.videoMediaType) {
                                        Log.e(TAG, "join_sub, unknown sessionId " + PeerConnectionClient.this.callSession.videoMediaType + " " + sessionId);
                                        return;
                                    }

                                    // Stored before setRemoteSdp because the start message it
                                    // sends carries handleId.
                                    handleId = resultJson.optLong("handle_id");

                                    JSONObject jsep = resultJson.optJSONObject("jsep");
                                    if (jsep != null) {
                                        setRemoteSdp(jsep);
                                    } else if (!audience) {
                                        boolean noPublisher = false;
                                        JSONObject pluginData = resultJson.optJSONObject("plugindata");
                                        if (pluginData != null) {
                                            JSONObject data = pluginData.optJSONObject("data");
                                            if (data != null) {
                                                int error_code = data.optInt("error_code", 0);
                                                if (error_code == 428) {
                                                    noPublisher = true;
                                                }
                                            }
                                        }
                                        if (!noPublisher) {
                                            PeerConnectionClient.this.callSession.endCall(AVEngineKit.CallEndReason.SignalError);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // An unparsable reply is treated as a signalling failure of
                                    // the whole call.
                                    PeerConnectionClient.this.callSession.endCall(AVEngineKit.CallEndReason.SignalError);
                                }
                            });
                        }

                        @Override
                        public void onFail(int errorCode) {
                            Log.e(TAG, "sendConferenceRequest join_sub " + errorCode);
                            PeerConnectionClient.this.callSession.endCall(AVEngineKit.CallEndReason.SignalError);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the listener after closing, so later callbacks that check events == null become
     * no-ops.
     */
    private void release() {
        close();
        events = null;
    }

    void close() {
        // The lock on callSession keeps onAddTrack, setVideoType and setupRemoteVideoView from
        // seeing a half-cleared connection. The listener is told after dispose, and still gets the
        // disposed instance.
        synchronized (callSession) {
            if (peerConnection != null) {
                peerConnection.dispose();
                if (events != null) {
                    events.onPeerConnectionDisposed(peerConnection);
                }
                peerConnection = null;
                remoteVideoTrack = null;
            }
        }

        // The renderer is a View, so it is removed and released on the main thread. The null check
        // is repeated under the lock because another posted task may already have released it.
        if (remoteRenderer != null) {
            ChatManager.Instance().getMainHandler().post(() -> {
                synchronized (callSession) {
                    if (remoteRenderer == null) {
                        return;
                    }
                    ViewGroup parent = (ViewGroup) remoteRenderer.getParent();
                    if (parent != null) {
                        parent.removeView(remoteRenderer);
                        Log.e(TAG, "remove videoView from parent");
                    }
                    remoteRenderer.release();
                    remoteRenderer = null;
                }
            });
        }

        // Cancelled so the timeout cannot report an error for a closed connection.
        if (this.connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }

        // Resetting both lets a later subscribe send a fresh join_sub and start again from no
        // video.
        handleId = 0;
        subscribedVideoType = VideoType.VIDEO_TYPE_NONE;
    }

    /**
     * Interface for observing SDP-related events.
     */
    private class SdpObserverImpl implements SdpObserver {
        @Override
        public void onCreateSuccess(final SessionDescription origSdp) {
            executor.submit(() -> {
                // localSdp is only assigned here, so only the first created SDP per instance is
                // accepted and any later one is reported as an error.
                if (localSdp != null) {
                    reportError("Multiple SDP create.");
                    return;
                }

                String sdpDescription = origSdp.description;
                sdpDescription = AVEngineKit.preferCodec(sdpDescription, VIDEO_CODEC_H264_BASELINE, false
                );

                final SessionDescription sdp = new SessionDescription(origSdp.type, sdpDescription);
                localSdp = sdp;
                // The SDP is still kept when the connection is gone or an error was reported, but
                // it is not applied.
                if (peerConnection != null && !errorReported) {
                    Log.d(TAG, "Set local SDP from " + sdp.type);
                    peerConnection.setLocalDescription(sdpObserver, sdp);
                }
            });
        }

        @Override
        public void onSetSuccess() {
            executor.submit(() -> {
                if (peerConnection == null || errorReported) {
                    return;
                }
                // An initiator sets its offer before any remote SDP, so a null remote description
                // means the local set just finished. A non-initiator sets the remote offer first,
                // so a non-null local description means its answer was just set.
                if (initiator) {
                    if (peerConnection.getRemoteDescription() == null) {
                        // We've just set our local SDP so time to send it.
                        Log.d(TAG, "Local SDP set succesfully");
                        events.onLocalDescription(peerConnection, localSdp);
                    } else {
                        Log.d(TAG, "Remote SDP set succesfully");
                    }
                } else {
                    if (peerConnection.getLocalDescription() != null) {
                        // We've just set our local SDP so time to send it.
                        Log.d(TAG, "Local SDP set succesfully");
                        events.onLocalDescription(peerConnection, localSdp);
                    } else {
                        Log.d(TAG, "Remote SDP set succesfully");
                    }
                }
            });
        }

        @Override
        public void onCreateFailure(final String error) {
            // Both failure paths go through reportError, so only the first reaches the listener.
            executor.submit(() -> reportError("createSDP error: " + error));
        }

        @Override
        public void onSetFailure(final String error) {
            executor.submit(() -> reportError("setSDP error: " + error));
        }
    }

    /**
     * Events fired by the peer connection object, handled on the executor.
     */
    class PeerObserver implements PeerConnection.Observer {
        private PeerObserver() {
        }

        @Override
        public void onAddStream(final MediaStream stream) {
            Log.d(TAG, "onAddStream " + feedId);
        }

        @Override
        public void onAddTrack(final RtpReceiver receiver, final MediaStream[] mediaStreams) {
            Log.d(TAG, "onAddTrack " + feedId);
            // For each stream, a video track replaces the current remote track and is announced. A
            // stream without video removes the current one.
            executor.submit(() -> {
                if (events == null || peerConnection == null || errorReported) {
                    return;
                }
                if (mediaStreams == null) {
                    return;
                }

                for (MediaStream mediaStream : mediaStreams) {
                    if (mediaStream.videoTracks.size() > 0) {
                        // Seeing the same track again ends the whole task, so later streams in the
                        // array are not looked at.
                        if (remoteVideoTrack == mediaStream.videoTracks.get(0)) {
                            return;
                        }

                        // Detaches the renderer from the old track so it does not draw frames from
                        // two tracks.
                        if (remoteVideoTrack != null && remoteRenderer != null) {
                            remoteVideoTrack.removeSink(remoteRenderer);
                        }
                        remoteVideoTrack = mediaStream.videoTracks.get(0);
                        Log.d(TAG, "onAddTrack " + feedId + " " + mediaStream.audioTracks.size() + " " + mediaStream.videoTracks.size() + " " + remoteVideoTrack.id() + " " + videoMuted);
                        remoteVideoTrack.setEnabled(true);
                        events.onRemoteTrackAdded(peerConnection, remoteVideoTrack);
                    } else {
                        // A stream with no video track means the remote video is gone: the
                        // listener is told, the track is disposed, and the field is cleared under
                        // the session lock.
                        if (remoteVideoTrack != null) {
                            events.onRemoteTrackRemoved(peerConnection, remoteVideoTrack);
                            remoteVideoTrack.dispose();
                            synchronized (callSession) {
                                remoteVideoTrack = null;
                            }
                        }
                    }

                }
            });
        }

        @Override
        public void onRemoveStream(final MediaStream stream) {
            Log.d(TAG, "onRemoveStream " + feedId);
            // The listener may receive a null track here if none was set; the field is cleared
            // under the lock either way.
            executor.execute(() -> {
                if (events != null && peerConnection != null) {
                    events.onRemoteTrackRemoved(peerConnection, remoteVideoTrack);
                }
                synchronized (callSession) {
                    remoteVideoTrack = null;
                }
            });
        }

        @Override
        public void onDataChannel(final DataChannel dc) {
            Log.d(TAG, "New Data channel " + dc.label());
        }

        @Override
        public void onIceCandidate(final IceCandidate candidate) {
            // Local candidates are forwarded only while both the listener and the connection
            // exist.
            executor.execute(() -> {
                if (events == null || peerConnection == null) {
                    return;
                }
                events.onIceCandidate2(peerConnection, candidate);
            });
        }

        @Override
        public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
            executor.execute(() -> {
                if (events == null || peerConnection == null) {
                    return;
                }
                events.onIceCandidatesRemoved2(peerConnection, candidates);
            });
        }

        @Override
        public void onSignalingChange(PeerConnection.SignalingState newState) {
            Log.d(TAG, "SignalingState: " + newState);
        }

        @Override
        public void onIceConnectionChange(final PeerConnection.IceConnectionState newState) {
            executor.execute(() -> {
                // Audience clients and closed connections ignore ICE state.
                if (events == null || audience || peerConnection == null) {
                    return;
                }
                Log.d(TAG, "IceConnectionState: " + feedId + " " + newState + " " + peerConnection.toString());
                if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                    // On CONNECTED, state becomes Connected and onConnected fires only when the
                    // license info ends with either suffix and the clock is below the fixed limit.
                    // Otherwise it only logs, so state is unchanged and a pending connect timeout
                    // can still report.
                    if ((AVEngineKit.Instance().getLicenseInfo().endsWith(AVEngineKit.Instance().getLicenseSuffix()) ||
                            AVEngineKit.Instance().getLicenseInfo().endsWith(AVEngineKit.Instance().getAltLicenseSuffix()))
                            && System.currentTimeMillis() < Long.parseLong("33163705241998")) {
                        state = AVEngineKit.CallState.Connected;
                        events.onConnected(peerConnection, feedId);
                    } else {
                        if (AVEngineKit.Instance().getLicenseInfo().endsWith(AVEngineKit.Instance().getLicenseSuffix())) {
                            if (System.currentTimeMillis() > Long.parseLong("33163705241998")) {
                                Log.d(TAG, "Connected");
                            }
                        } else {
                            Log.d(TAG, "Connected:" + AVEngineKit.Instance().getLicenseInfo() + " " + AVEngineKit.Instance().getLicenseSuffix());
                        }
                    }

                } else if (newState == PeerConnection.IceConnectionState.DISCONNECTED) {
                    // Disconnects and failures are only logged here; recovery goes through
                    // restartIce.
                    Log.e(TAG, "ICE connection disconnect. " + feedId);
                } else if (newState == PeerConnection.IceConnectionState.FAILED) {
                    Log.e(TAG, "ICE connection failed. " + feedId);
                }
            });
        }

        @Override
        public void onIceConnectionReceivingChange(boolean b) {
            Log.d(TAG, "IceConnectionReceiving changed to " + b);
        }

        @Override
        public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
            Log.d(TAG, "IceGatheringState: " + newState);
        }

        /**
         * Removed receivers are only logged; remote video removal is handled in onAddTrack and
         * onRemoveStream.
         */
        @Override
        public void onRemoveTrack(RtpReceiver receiver) {
            Log.e(TAG, "onRemoveTrack " + receiver.id());
        }

        /**
         * Renegotiation is driven by server offers through setRemoteSdp, so nothing is done here.
         */
        @Override
        public void onRenegotiationNeeded() {
        }
    }

    /**
     * Exposes the observers to the code that creates the peer connection and its SDP.
     */
    public SdpObserverImpl getSdpObserver() {
        return sdpObserver;
    }

    public PeerObserver getPeerObserver() {
        return peerObserver;
    }


    /**
     * Listener supplied at construction and set to null by release; callbacks check it before use.
     */
    private PeerConnectionEvents events;
    private final List<String> videoMids;
    private final List<String> audioMids;
    /**
     * requestedVideoType is the type the user or session wants, and subscribedVideoType the one
     * last sent to the server. setVideoType and setSubscribed work to bring them together.
     */
    private VideoType requestedVideoType;
    private VideoType subscribedVideoType;
    private Timer connectTimer;
    /**
     * Executor supplied by the session; all callback-driven state changes run on it.
     */
    private ExecutorService executor;
    private SessionDescription localSdp; // either offer or answer SDP
    public final AVEngineKit.CallSession callSession;
    /**
     * Current remote video track; it is cleared under the callSession lock.
     */
    VideoTrack remoteVideoTrack;
    /**
     * Last container passed to setupRemoteVideoView, reused by setVideoMuted to redraw.
     */
    ViewGroup remoteVideoContainer;
    SurfaceViewRenderer remoteRenderer;
    /**
     * Defaults kept until setupRemoteVideoView receives non-null scaling types.
     */
    RendererCommon.ScalingType remoteScalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    RendererCommon.ScalingType remoteFallbackScalingType = RendererCommon.ScalingType.SCALE_ASPECT_FIT;

    public PeerConnection getPeerConnection() {
        return peerConnection;
    }


    /**
     * Sends "switch" to move this feed's video slot to mid; sub_mid is "0" for screen-sharing
     * feeds and "1" otherwise. switchedType keeps the type set just before the call, so the
     * failure path can tell whether another change happened meanwhile.
     */
    private void switchStream(String mid) {
        Log.d(TAG, "switchTo " + feedId + " " + mid);

        JSONObject jo = new JSONObject();
        try {
            jo.put("handle_id", handleId);
            jo.put("feed", feedId);

            JSONArray switches = new JSONArray();
            JSONObject sw = new JSONObject();
            sw.put("feed", feedId);
            sw.put("mid", mid);
            sw.put("sub_mid", feedId.startsWith(AVEngineKit.SCREEN_SHARING_ID_PREFIX) ? "0" : "1");
            switches.put(sw);
            jo.put("streams", switches);

            AVEngineKit.CallSession callSession = this.callSession;
            final VideoType switchedType = subscribedVideoType;
            ChatManager.Instance().sendConferenceRequest(callSession.videoMediaType, callSession.getCallId(), "switch",
                    callSession.isAdvanced(), jo.toString(), new GeneralCallback2() {
                        @Override
                        public void onSuccess(String result) {
                            // Setting subscribed to true reapplies requestedVideoType, so a change
                            // asked for during the switch is sent now.
                            executor.submit(() -> setSubscribed(true));
                        }

                        @Override
                        public void onFail(int errorCode) {
                            Log.e(TAG, "conference update request fail " + errorCode);
                            executor.submit(() -> {
                                // Rolls back only if nothing changed since. Example: a
                                // small-to-big switch fails, so subscribed (and requested, if
                                // still big) revert to small. setSubscribed(true) then calls
                                // setVideoType(small), which returns because both types already
                                // equal small.
                                if (subscribedVideoType == switchedType) {
                                    VideoType previousType = switchedType == VideoType.VIDEO_TYPE_BIG_STREAM ? VideoType.VIDEO_TYPE_SMALL_STREAM : VideoType.VIDEO_TYPE_BIG_STREAM;
                                    if (requestedVideoType == switchedType) {
                                        requestedVideoType = previousType;
                                    }
                                    subscribedVideoType = previousType;
                                    setSubscribed(true);
                                }
                            });
                        }
                    });
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * setRemoteSdp calls callSession.createPeerConnection when none is set and then uses this
     * field directly, so that path expects the connection to be stored here.
     */
    public void setPeerConnection(PeerConnection peerConnection) {
        this.peerConnection = peerConnection;
    }

    /**
     * Full teardown: close plus dropping the listener.
     */
    void dispose() {
        release();
    }


    /**
     * Always logs. The listener is told only once, and the flag latches only when a listener was
     * present to receive the error.
     */
    private void reportError(final String errorMessage) {
        Log.e(TAG, "Peerconnection error2: " + errorMessage);
        if (!errorReported && events != null) {
            events.onPeerError(feedId, errorMessage);
            errorReported = true;
        }
    }

    /**
     * Schedules a one-shot check 60 s after connectStartTime, adjusted by the server clock delta.
     * Example: start 1,000,000, now 1,020,000, delta 5,000 gives 60000 - 25000 = 35000 ms. A
     * deadline already passed fires after 10 ms. No timer is scheduled for start time 0 or for
     * conferences.
     */
    void startConnectTimeout(long connectStartTime) {
        this.connectStartTime = connectStartTime;
        if (connectStartTime == 0) {
            return;
        }

        if (callSession.isConference()) {
            // in multi call, do not use time out to disconnect
            return;
        }

        // Only one timer is kept; rescheduling cancels the earlier one.
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }

        connectTimer = new Timer();

        long timeoutMs = 60000 - (System.currentTimeMillis() - connectStartTime + ChatManager.Instance().getServerDeltaTime());
        if (timeoutMs <= 0) {
            timeoutMs = 10;
        }
        long delay = timeoutMs;
        // The task runs on the Timer thread and moves to the executor. It reports an error if the
        // connection is gone, or if state is neither Idle, Connected nor Connecting; this includes
        // a state that was never set.
        connectTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d(TAG, "Target connect time out " + (peerConnection != null) + " " + state + " " + delay);
                executor.submit(() -> {
                    if (peerConnection == null) {
                        reportError("Timeout, pc is null");
                    } else if (state != AVEngineKit.CallState.Idle) {
                        if (state != AVEngineKit.CallState.Connected && state != AVEngineKit.CallState.Connecting) {
                            reportError("Timeout state error " + state);
                        }
                    }
                });
            }
        }, timeoutMs);
    }

    /**
     * Replaces both mid lists with the entries of streams in order, keeping only audio and video
     * types. A null array leaves the lists as they were. Order matters, since index 0 is used as
     * the big video stream and index 1 as the small one.
     */
    void updateStreams(final JSONArray streams) {
        if (streams == null) {
            return;
        }
        videoMids.clear();
        audioMids.clear();
        Log.d(TAG, "stream: " + streams);
        for (int i = 0; i < streams.length(); i++) {

            JSONObject stream = streams.optJSONObject(i);
            String type = stream.optString("type");

            if (VIDEO_MEDIA_TYPE.equals(type)) {
                String mid = stream.optString("mid");
                videoMids.add(mid);
            } else if ("audio".equals(type)) {
                String mid = stream.optString("mid");
                audioMids.add(mid);
            }
        }
    }

    /**
     * Synchronized on this client. Setting it to true calls setVideoType(requestedVideoType),
     * which applies any request that was deferred while no subscription was active. The re-entrant
     * call from setVideoType back into this method is allowed by Java's re-entrant locks.
     */
    private synchronized void setSubscribed(boolean subsed) {
        subscribed = subsed;
        if (subsed) {
            setVideoType(requestedVideoType);
        }
    }

    /**
     * No-op when unchanged. Otherwise the view is rebuilt on the main thread with the stored
     * container; a muted feed keeps its renderer but does not add it to the container.
     */
    void setVideoMuted(boolean videoMuted) {
        if (this.videoMuted == videoMuted) {
            return;
        }
        this.videoMuted = videoMuted;
        Log.d(TAG, "setVideoMuted " + feedId + " " + videoMuted);
        ChatManager.Instance().getMainHandler().post(() -> {
            setupRemoteVideoView(remoteVideoContainer, remoteScalingType, remoteFallbackScalingType, videoMuted);
        });
    }

    /**
     * Sends "update" with optional subscribe and unsubscribe entries; an empty or null mid leaves
     * that list out. For screen-sharing feeds the unsubscribe entry has no mid. A jsep in the
     * reply is applied through setRemoteSdp, and failures are only logged.
     */
    private void updateSubscription(String subscribeMid, String unsubscribeMid) {
        Log.d(TAG, "subscribe " + feedId + " " + subscribeMid + " -" + unsubscribeMid);
        JSONObject jo = new JSONObject();
        try {
            jo.put("handle_id", handleId);
            jo.put("feed", feedId);

            if (!TextUtils.isEmpty(subscribeMid)) {
                JSONArray subs = new JSONArray();
                JSONObject sub = new JSONObject();
                sub.put("feed", feedId);
                sub.put("mid", subscribeMid);
                subs.put(sub);
                jo.put("subscribe", subs);
            }

            if (!TextUtils.isEmpty(unsubscribeMid)) {
                JSONArray unsubs = new JSONArray();
                JSONObject unsub = new JSONObject();
                unsub.put("feed", feedId);
                unsubs.put(unsub);
                if (!feedId.startsWith(AVEngineKit.SCREEN_SHARING_ID_PREFIX)) {
                    unsub.put("mid", unsubscribeMid);
                }
                jo.put("unsubscribe", unsubs);
            }
            AVEngineKit.CallSession callSession = this.callSession;
            ChatManager.Instance().sendConferenceRequest(callSession.videoMediaType, callSession.getCallId(), "update", callSession.isAdvanced(),
                    jo.toString(), new GeneralCallback2() {
                        @Override
                        public void onSuccess(final String result) {
                            executor.submit(() -> {
                                try {
                                    JSONObject resultJson = new JSONObject(result);
                                    JSONObject jsep = resultJson.optJSONObject("jsep");
                                    if (jsep != null) {
                                        setRemoteSdp(jsep);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                        }

                        @Override
                        public void onFail(int errorCode) {
                            Log.e(TAG, "conference update request fail " + errorCode);
                        }
                    });
        } catch (JSONException exception) {
            exception.printStackTrace();
        }

    }

    /**
     * Runs guards in order, then picks one of three moves: from none to a stream it subscribes
     * through "update"; from a stream to none it unsubscribes and tears down the track and
     * renderer; between big and small it uses "switch". Example: mids [v0,v1], subscribed big,
     * call with small: the type is recorded, subscribed is cleared, and switchStream(v1) is sent.
     */
    void setVideoType(VideoType videoType) {
        Log.e(TAG, "setVideoType " + feedId + " " + subscribedVideoType + " " + requestedVideoType + " " + videoType);

        // Muted camera feeds ignore type changes; screen-sharing feeds still switch.
        if (videoMuted && !feedId.startsWith(AVEngineKit.SCREEN_SHARING_ID_PREFIX)) {
            return;
        }

        if (requestedVideoType == videoType && subscribedVideoType == videoType) { // same type or already requested
            return;
        }

        if (callSession.isAudioOnly()) {
            return;
        }

        if (videoMids.size() == 0) {
            return;
        }

        // With a single video mid there is no small stream, so a small request is dropped and
        // requestedVideoType is left as it was.
        if (videoMids.size() == 1 && videoType == VideoType.VIDEO_TYPE_SMALL_STREAM) {
            return;
        }

        // Recorded before the handle and subscription checks, so setSubscribed(true) can apply it
        // once the subscription is ready.
        requestedVideoType = videoType;

        if (handleId == 0) {
            return;
        }

        if (!subscribed) {
            return;
        }

        // Clearing the flag makes overlapping calls return at the check above until this change
        // completes.
        setSubscribed(false);

        VideoType curType = subscribedVideoType;
        // Already on the requested type, so only the flag is restored.
        if (curType == videoType) {
            setSubscribed(true);
            return;
        }
        // Subscribing from none; the small branch can index 1 safely because the guard above rules
        // out small when there is only one mid. The flag comes back through setRemoteSdp when the
        // reply carries a jsep.
        if (curType == VideoType.VIDEO_TYPE_NONE) {
            if (videoType == VideoType.VIDEO_TYPE_BIG_STREAM) {
                updateSubscription(videoMids.get(0), null);
            } else {
                updateSubscription(videoMids.get(1), null);
            }
            Log.d(TAG, "subscribe " + feedId + " " + videoType.name());

            subscribedVideoType = videoType;

        } else if (videoType == VideoType.VIDEO_TYPE_NONE) {
            if (curType == VideoType.VIDEO_TYPE_BIG_STREAM) {
                updateSubscription(null, videoMids.get(0));
            } else {
                updateSubscription(null, videoMids.get(1));
            }
            Log.d(TAG, "unsubscribe " + feedId + " " + videoType.name());

            subscribedVideoType = videoType;

            // The listener is told while the track is still set, before it is detached and
            // cleared.
            events.onRemoteTrackRemoved(peerConnection, remoteVideoTrack);

            synchronized (callSession) {
                if (remoteVideoTrack != null) {
                    remoteVideoTrack.removeSink(remoteRenderer);
                    remoteVideoTrack = null;
                }
            }

            // The renderer is a View, so it is removed and released on the main thread.
            ChatManager.Instance().getMainHandler().post(() -> {
                if (remoteRenderer != null) {
                    ViewParent parent = remoteRenderer.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(remoteRenderer);
                    }

                    remoteRenderer.release();
                    Log.d(TAG, "release RendererView " + feedId);
                    remoteRenderer = null;
                }
            });
        } else {
            // Switching between big and small: index 0 is big, index 1 small, and the new type is
            // recorded before the request so a failed switch can be rolled back.
            String mid = videoType == VideoType.VIDEO_TYPE_BIG_STREAM ? videoMids.get(0) : videoMids.get(1);
            subscribedVideoType = videoType;
            Log.d(TAG, "switchTo " + feedId + " " + videoType.name());

            switchStream(mid);
        }
    }


    /**
     * Applies a server offer and answers it. A missing connection is created first, the remote SDP
     * is set with H264 preferred and the opus start bitrate applied, and sob then drives the rest.
     * Its onSetSuccess creates an answer, and its onCreateSuccess sets that answer locally and
     * sends the "start" message.
     */
    private void setRemoteSdp(JSONObject remoteSdp) {
        if (remoteSdp == null) {
            return;
        }
        if (peerConnection == null) {
            callSession.createPeerConnection(feedId);
        }
        String type = remoteSdp.optString("type");
        String description = remoteSdp.optString("sdp");
        final SessionDescription sdp = new SessionDescription(
                SessionDescription.Type.fromCanonicalForm(type), description);
        SdpObserver sob = new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription sessionDescription) {
                // The local answer is set with a separate observer, so sob's onSetSuccess runs
                // only for the remote description and cannot loop into another createAnswer.
                peerConnection.setLocalDescription(new SdpObserver() {
                    @Override
                    public void onCreateSuccess(SessionDescription localDescription) {
                    }

                    @Override
                    public void onSetSuccess() {
                    }

                    @Override
                    public void onCreateFailure(String s) {
                    }

                    @Override
                    public void onSetFailure(String s) {
                        Log.e(TAG, "scribe set localDesc error" + s);
                    }
                }, sessionDescription);

                // send the answer to start receiving the feed
                JSONObject message = new JSONObject();
                try {
                    message.put("session_id", callSession.videoMediaType);
                    message.put("handle_id", handleId);

                    JSONObject body = new JSONObject();
                    body.put("request", "start");
                    body.put("room", callSession.getCallId());
                    message.put("body", body);

                    JSONObject jsep = new JSONObject();
                    jsep.put("sdp", sessionDescription.description);
                    jsep.put("type", "answer");
                    message.put("jsep", jsep);

                    ChatManager.Instance().sendConferenceRequest(callSession.videoMediaType, callSession.getCallId(), "message",
                            callSession.isAdvanced(), message.toString(), new GeneralCallback2() {
                                @Override
                                public void onSuccess(final String result) {
                                    executor.submit(() -> {
                                        try {
                                            JSONObject resultJson = new JSONObject(result);
                                            long sessionId = resultJson.optLong("session_id");
                                            // A reply for another session is ignored, leaving
                                            // subscribed false.
                                            if (sessionId != callSession.videoMediaType) {
                                                Log.d(TAG, "message, unknown sessionId " + callSession.videoMediaType + " " + resultJson.optLong("session_id"));
                                                return;
                                            }
                                            setSubscribed(true);
                                            // Marks the client subscribed, which reapplies
                                            // requestedVideoType, then tells the session on the
                                            // main thread 200 ms later.
                                            ChatManager.Instance().getMainHandler().postDelayed(() -> callSession.onSubscribed(feedId), 200);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    });
                                }

                                @Override
                                public void onFail(int errorCode) {
                                    Log.e(TAG, "sendConferenceRequest message " + errorCode);
                                    // A failed start message ends the call as a signalling error;
                                    // SDP create or set failures below end it as a media error.
                                    callSession.endCall(AVEngineKit.CallEndReason.SignalError);
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSetSuccess() {
                // Inside this anonymous class, this is sob, so the created answer comes back to
                // its onCreateSuccess.
                executor.submit(() -> peerConnection.createAnswer(this, callSession.getSdpMediaConstraints()));
            }

            @Override
            public void onCreateFailure(String s) {
                Log.e(TAG, "create sdp error: " + s);
                executor.submit(() -> callSession.endCall(AVEngineKit.CallEndReason.MediaError));
            }

            @Override
            public void onSetFailure(String s) {
                Log.e(TAG, "set sdp error: " + s);
                executor.submit(() -> callSession.endCall(AVEngineKit.CallEndReason.MediaError));
            }

        };

        String sdpDescription = sdp.description;
        sdpDescription = AVEngineKit.preferCodec(sdpDescription, PeerConnectionClient.VIDEO_CODEC_H264, false);

        // The start bitrate is only applied when it is positive.
        if (callSession.peerConnectionParameters.audioStartBitrate > 0) {
            sdpDescription = AVEngineKit.setStartBitrate(AUDIO_CODEC_OPUS, false, sdpDescription, callSession.peerConnectionParameters.audioStartBitrate);
        }
        Log.d(TAG, "Set remote SDP.");
        SessionDescription sdpRemote = new SessionDescription(sdp.type, sdpDescription);
        peerConnection.setRemoteDescription(sob, sdpRemote);
    }


    /*
     * Add remote render for MediaStream received from Peer.
     * Set remote video renderer's scaling type and put it into the container view.
     */
    void setupRemoteVideoView(ViewGroup remoteVideoContainerView, RendererCommon.ScalingType scalingType, RendererCommon.ScalingType fallbackScalingType) {
        // Uses the current muted flag.
        setupRemoteVideoView(remoteVideoContainerView, scalingType, fallbackScalingType, videoMuted);
    }


    /**
     * Stores the scaling types and, under the session lock, first detaches the renderer from any
     * parent. With a remote track, a null container releases the renderer; otherwise the renderer
     * is created once, attached as a sink, and added unless muted. These are view operations,
     * which Android allows only on the main thread; setVideoMuted posts its call there.
     */
    void setupRemoteVideoView(ViewGroup remoteVideoContainerView, RendererCommon.ScalingType scalingType, RendererCommon.ScalingType fallbackScalingType, boolean videoMuted) {
        Log.e(TAG, "setupRemoteVideoView " + feedId + " " + this.remoteVideoContainer + " " + remoteVideoContainerView + " " + remoteRenderer + " " + videoMuted);

        if (scalingType != null) {
            this.remoteScalingType = scalingType;
        }
        if (fallbackScalingType != null) {
            this.remoteFallbackScalingType = fallbackScalingType;
        }

        synchronized (callSession) {
            if (remoteRenderer != null) {
                remoteRenderer.setScalingType(this.remoteScalingType, this.remoteFallbackScalingType);
                ViewGroup parent = (ViewGroup) remoteRenderer.getParent();
                if (parent != null) {
                    parent.removeView(remoteRenderer);
                    Log.e(TAG, "remove videoView from parent");
                }
            }

            // Without a remote track nothing is created; only the container is stored for later
            // calls.
            if (remoteVideoTrack != null) {
                if (remoteVideoContainerView == null) {
                    if (remoteRenderer != null) {
                        remoteVideoTrack.removeSink(remoteRenderer);
                        remoteRenderer.release();
                        Log.d(TAG, "release RendererView " + feedId);
                        remoteRenderer = null;
                    }
                } else {
                    if (remoteRenderer == null) {
                        remoteRenderer = callSession.createRendererView(feedId);
                        remoteVideoTrack.addSink(remoteRenderer);
                    }


                    if (!videoMuted) {
                        if (remoteRenderer != null) {
                            // WRAP_CONTENT layout params are set each time before the renderer is
                            // added to the container.
                            remoteRenderer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            Log.d(TAG, "addVideoView to remoteVideoContainerView " + feedId + " " + remoteVideoContainerView);
                            remoteVideoContainerView.addView(remoteRenderer);
                        }
                    }
                }
            }
        }

        // Kept even when null or when there is no track, so setVideoMuted redraws into the same
        // place.
        remoteVideoContainer = remoteVideoContainerView;
    }

    /**
     * Listener for this client's events. This class calls onLocalDescription, onIceCandidate2,
     * onIceCandidatesRemoved2, onConnected, onPeerError, onRemoteTrackAdded, onRemoteTrackRemoved
     * and onPeerConnectionDisposed.
     */
    public interface PeerConnectionEvents {
        /**
         * Callback fired once local SDP is generated and set.
         */
        void onLocalDescription(final PeerConnection peerConnection, final SessionDescription sdp);


        /**
         * Callback fired once local ICE candidates are removed.
         */
        void onIceCandidatesRemoved2(final PeerConnection peerConnection, final IceCandidate[] candidates);

        /**
         * Callback fired once local ICE candidate is received.
         */
        void onIceCandidate2(final PeerConnection peerConnection, final IceCandidate candidate);

        /**
         * Callback fired once connection is established (IceConnectionState is
         * CONNECTED).
         */
        void onConnected(final PeerConnection peerConnection, final String id);

        void onClosed();

        void onPeerStats(final PeerConnection peerConnection, final StatsReport[] reports);

        /**
         * Callback fired once peer connection error happened.
         */
        void onPeerError(final String feedId, final String description);

        void onSwitched(boolean success);

        void onRemoteTrackAdded(final PeerConnection peerConnection, VideoTrack videoTrack);

        /**
         * The track may be null when onRemoveStream or an unsubscribe fires before any track was
         * set.
         */
        void onRemoteTrackRemoved(final PeerConnection peerConnection, VideoTrack videoTrack);

        void onRemoteVideoTrackEnded(final VideoTrack videoTrack);

        void onPeerConnectionCreated(final PeerConnection peerConnection);

        /**
         * Fired by close after dispose, with the disposed connection.
         */
        void onPeerConnectionDisposed(final PeerConnection peerConnection);
    }
}
