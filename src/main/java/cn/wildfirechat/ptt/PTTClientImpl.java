/*
 * Manages push-to-talk playback and recording. Incoming audio and start/end messages are routed to
 * play sessions, and one recording session at a time is created and torn down. With priority mode
 * off, play sessions are kept per conversation and per sender in nested concurrent maps, so
 * several talkers can play at once. With it on, only currentSession plays, and a message with a
 * strictly higher priority replaces it. init must run before anything reads sessions, and
 * setCallback should run before sessions are created, because each new session is handed the
 * callback present at that moment.
 */
package cn.wildfirechat.ptt;

import android.content.Context;
import android.util.Log;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.ptt.message.PttAudioContent;
import cn.wildfirechat.ptt.message.PttPriorityContent;
import cn.wildfirechat.ptt.play.PttPlaySession;
import cn.wildfirechat.ptt.record.PttRecordingSession;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class PTTClientImpl {
    private static final String TAG = "PTTClientImpl";
    private Context context;
    /**
     * The outer key is the conversation and the inner key is the sender id. Only addSession fills
     * this map, and it is called only when priority mode is off, so in priority mode the map stays
     * empty.
     */
    private Map<Conversation, Map<String, PttPlaySession>> sessions;
    /**
     * Non-null while a recording session exists, which makes startRecord refuse a second one. Only
     * the onRequestFail and onTalkingEnd wrappers in startRecord clear it, on the main handler.
     */
    PttRecordingSession recorder;

    // 播放会话
    private PttPlaySession currentSession;

    /**
     * Handed to each new PttPlaySession and used here for start/end talking notifications. While
     * it is null, this class skips those notifications.
     */
    private PttCallback callback;

    /**
     * Stops every per-sender session and the priority-mode session but leaves them in their
     * containers, so getTalkers still lists those senders afterwards.
     */
    private void stopAllSessions() {
        for (Map.Entry<Conversation, Map<String, PttPlaySession>> entry : sessions.entrySet()) {
            if (entry.getValue() != null) {
                for (Map.Entry<String, PttPlaySession> sessionEntry: entry.getValue().entrySet()) {
                    if (sessionEntry.getValue() != null) {
                        sessionEntry.getValue().stop();
                    }
                }
            }
        }
        if (currentSession != null) {
            currentSession.stop();
        }
    }

    /**
     * Stops playback first and then any recording; the recorder field itself is not cleared here.
     */
    void release() {
        stopAllSessions();
        stopRecord();
    }

    /**
     * Returns 0 when no recording session exists, otherwise the start time the session reports.
     */
    long getRecordStartTime() {
        if (recorder != null) {
            return recorder.getStartTime();
        }
        return 0;
    }

    /**
     * This is the only place the sessions map is created; calling init again replaces it with an
     * empty map.
     */
    void init(Context context) {
        this.context = context;
        sessions = new ConcurrentHashMap<>();
    }

    /**
     * Null when no recording session exists.
     */
    Conversation getRecordingConversation() {
        if (recorder != null) {
            return recorder.getConversation();
        }
        return null;
    }

    /**
     * Only asks the recorder to stop; the recorder field keeps its value until an end or failure
     * callback clears it.
     */
    void stopRecord() {
        Log.d(TAG, "stopRecord");
        if (recorder != null) {
            recorder.stopRecording();
        }
    }

    /**
     * Routes one audio packet. The content is cast to PttAudioContent without a check, so only
     * audio messages may be passed in.
     */
    void onSoundMessage(Message message) {
        PttAudioContent content = (PttAudioContent) message.content;
        Conversation conversation = message.conversation;
        String sender = message.sender;
        if (!PTTClient.ENABLE_PRIORITY_MODE) {
            // Creates the sender's session on the first packet, so audio is played even when no
            // start message came first.
            addSession(conversation, sender);
            PttPlaySession session = sessions.get(conversation).get(sender);
            session.receiveAudio(content.getAudioData());
        }

        // 仅在优先级模式下处理优先级
        else {
            int priority = content.getPriority();
                // 检查当前会话优先级
            if (currentSession != null) {
                // Strictly greater, so an equal value never preempts. Example: if the current
                // session's offset is 2, an incoming 2 keeps the current talker, while an incoming
                // 3 stops it and takes over.
                if (priority > currentSession.getOffset()) {
                    // 停止当前会话
                    currentSession.stop();

                    // 创建新会话
                    currentSession = new PttPlaySession(conversation, sender, priority, callback);
                }
            } else {
                // 当前会话为空时直接创建新会话
                currentSession = new PttPlaySession(conversation, sender, priority, callback);
            }

            // 写入音频数据到当前会话
            if (currentSession.getConversation().equals(message.conversation) && currentSession.getSenderId().equals(message.sender)) {
                // Packets from any conversation or sender other than the current session's are
                // dropped, so a talker who lost the comparison is not heard.
                currentSession.receiveAudio(content.getAudioData());
            }
        }
    }

    void setCallback(PttCallback callback) {
        this.callback = callback;
    }

    /**
     * Handles a start-talking signal. In normal mode it only ensures a session exists. In priority
     * mode it applies the same strictly-greater rule as onSoundMessage, and the content must be a
     * PttPriorityContent.
     */
    void onUserStartTalking(Message message) {
        Conversation conversation = message.conversation;
        String sender = message.sender;
        if (!PTTClient.ENABLE_PRIORITY_MODE) {
            // 普通模式：使用常规会话管理
            addSession(conversation, sender);
        } else {
            // 仅在优先级模式下处理优先级
            int priority = ((PttPriorityContent) message.content).getPriority();

            // 检查当前会话优先级
            if (currentSession != null) {
                if (priority > currentSession.getOffset()) {
                    // 停止当前会话，说话进行中
                    currentSession.stop();

                    // 创建新会话
                    currentSession = new PttPlaySession(conversation, sender, priority, callback);
                }
            } else {
                // 当前会话为空时直接创建新会话
                currentSession = new PttPlaySession(conversation, sender, priority, callback);
            }
        }

        // 触发会话开始回调
        if (callback != null) {
            // Fires for every start message, including one that lost the priority comparison and
            // got no session.
            callback.didUserStartTalking(message.conversation, message.sender);
        }
    }

    /**
     * Ignores a null conversation. While recorder is set, it reports error code -6 to
     * talkingCallback and starts nothing.
     */
    void startRecord(Conversation conversation, long duration, boolean isHighPriority, int allowPriority, TalkingCallback talkingCallback) {
        if (conversation == null) {
            return;
        }

        if (recorder != null) {
            if (talkingCallback != null) {
                talkingCallback.onRequestFail(conversation, -6);
            }
            return;
        }

        Log.d(TAG, "startRecord");
        // Wraps talkingCallback so that most events are reposted to the main handler, where
        // recorder is read and cleared.
        recorder = new PttRecordingSession(context, conversation, duration, isHighPriority, allowPriority,  new TalkingCallback() {
            @Override
            public void onAmplitudeUpdate(int amplitude) {
                ChatManager.Instance().getMainHandler().post(()->{
                    talkingCallback.onAmplitudeUpdate(amplitude);
                });
            }

            @Override
            public void onRequestFail(Conversation conversation, int errorCode) {
                ChatManager.Instance().getMainHandler().post(()->{
                    // Clearing recorder here lets a later startRecord go ahead after a failed
                    // request.
                    recorder = null;
                    talkingCallback.onRequestFail(conversation, errorCode);
                });
            }

            @Override
            public SoundMessageContent onCreateSoundMessageContent(String fileName) {
                // Runs on whatever thread the recorder calls from, not the main handler, because
                // it has to return a value.
                return talkingCallback.onCreateSoundMessageContent(fileName);
            }

            @Override
            public void onStartTalking(Conversation conversation) {
                ChatManager.Instance().getMainHandler().post(()->{
                    Log.d(TAG, "onTalkingStart");
                    talkingCallback.onStartTalking(conversation);
                });
            }

            @Override
            public void onTalkingEnd(Conversation conversation, int duration) {
                ChatManager.Instance().getMainHandler().post(()->{
                    Log.d(TAG, "onTalkingEnd");
                    // A second end event that runs after the first one finds recorder null and
                    // does nothing.
                    if (recorder != null) {
                        recorder.stopRecording();
                        recorder = null;
                        talkingCallback.onTalkingEnd(conversation, duration);
                    }
                });
            }
        });
        // Starts only after recorder is assigned, so callbacks that read recorder on the main
        // handler see this session.
        recorder.startRecording();
    }


    /**
     * Ends any session whose last update is at least 2000 ms old. A last update time of 0 counts
     * as never updated and is not timed out.
     */
    void checkTalkingTimeouts() {
        long now = System.currentTimeMillis();
        if (!PTTClient.ENABLE_PRIORITY_MODE) {
            // 遍历所有会话
            for (Map.Entry<Conversation, Map<String, PttPlaySession>> convEntry : sessions.entrySet()) {
                Conversation conv = convEntry.getKey();
                if (convEntry.getValue() != null) {
                    Iterator<Map.Entry<String, PttPlaySession>> iterator = convEntry.getValue().entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, PttPlaySession> sessionEntry = iterator.next();
                        String sender = sessionEntry.getKey();
                        PttPlaySession session = sessionEntry.getValue();
                        // 检查是否超时（超过 2 秒无更新）
                        long lastUpdateMs = session.getLastUpdateTime();
                        // Example: a last update at 10000 and now at 12000 gives 2000, so the
                        // session ends; at 11999 it stays. iterator.remove drops exactly the entry
                        // being visited.
                        if (lastUpdateMs > 0 && (now - session.getLastUpdateTime() >= 2000)) {
                            if (callback != null) {
                                callback.didUserEndTalking(conv, sender);
                            }
                            session.stop();
                            iterator.remove(); // 安全移除当前元素
                        }
                    }
                }
            }
        } else {
            // 仅在优先级模式下处理优先级
            // 仅处理当前会话
            if (currentSession != null && currentSession.getLastUpdateTime() > 0
                    && (now - currentSession.getLastUpdateTime() >= 2000)) {
                currentSession.stop();

                if (callback != null) {
                    callback.didUserEndTalking(
                            currentSession.getConversation(),
                            currentSession.getSenderId()
                    );
                }
                // Cleared only after the callback, which reads the conversation and sender from
                // currentSession.
                currentSession = null;
            }
        }
    }

    /**
     * Returns a new list each call, empty for an unknown conversation and always empty in priority
     * mode, where the map is never filled.
     */
    List<String> getTalkers(Conversation conversation) {
        List<String> talkers = new ArrayList<>();
        Map<String, PttPlaySession> sessionMap = sessions.get(conversation);
        if (sessionMap != null) {
            for (Map.Entry<String, PttPlaySession> entry : sessionMap.entrySet()) {
                talkers.add(entry.getKey());
            }
        }
        return talkers;
    }

    /**
     * The callback fires only when a matching session existed, so an end message for an unknown or
     * already timed-out sender produces no notification.
     */
    void onUserEndTalking(Message message) {
        if (!PTTClient.ENABLE_PRIORITY_MODE) {
            // 普通模式：使用常规会话管理
            Map<String, PttPlaySession> sessionMap = sessions.get(message.conversation);
            if (sessionMap != null) {
                PttPlaySession session = sessionMap.get(message.sender);
                if (session != null) {
                    session.stop();
                    sessionMap.remove(message.sender);

                    // 触发会话结束回调
                    if (callback != null) {
                        callback.didUserEndTalking(message.conversation, message.sender);
                    }
                }
            }
        } else {
            // 优先级模式：处理说话结束事件
            // 检查是否当前会话
            if (currentSession != null
                    && currentSession.getConversation().equals(message.conversation)
                    && currentSession.getSenderId().equals(message.sender)) {

                currentSession.stop();
                currentSession = null;

                // 触发会话结束回调
                if (callback != null) {
                    callback.didUserEndTalking(message.conversation, message.sender);
                }
            }
        }
    }

    /**
     * Changes only sessions that already exist in this conversation. Sessions created later, and
     * the priority-mode currentSession, are not affected.
     */
    void setPlayEnabled(Conversation conversation, boolean enable) {
        Map<String, PttPlaySession> sessionMap = sessions.get(conversation);
        if (sessionMap == null) {
            return;
        }
        for (Map.Entry<String, PttPlaySession> entry : sessionMap.entrySet()) {
            if (entry.getValue() != null) {
                entry.getValue().setSilent(!enable);
            }
        }
    }

    /**
     * Get-or-create for the two-level map. Returns true only when a new session was made; the
     * callers in this class ignore the result.
     */
    private boolean addSession(Conversation conversation, String sender) {
        Map<String, PttPlaySession> sessionMap = sessions.get(conversation);
        if (sessionMap == null) {
            sessionMap = new ConcurrentHashMap<>();
            sessions.put(conversation, sessionMap);
        }
        PttPlaySession session = sessionMap.get(sender);
        if (session == null) {
            sessionMap.put(sender, new PttPlaySession(conversation, sender, callback));
            return true;
        }
        return false;
    }
}
