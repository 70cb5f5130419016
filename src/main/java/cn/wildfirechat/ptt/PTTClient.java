/*
 * Push-to-talk front end that connects the chat SDK to a PTTClientImpl engine. init registers the
 * PTT message types, a one-second timeout tick and a receive listener, and unInit undoes them.
 * Incoming PTT messages are filtered by age, direction and per-conversation enablement, then
 * passed to the engine as sound, end-of-talk or start-of-talk events. requestTalk checks
 * enablement, group mute state and speaker limits, then hands off to startTalking, which wraps the
 * caller's callback. Per-group limits are stored under keys t, n and s in the group extra JSON.
 * Most public calls require init first, and several must run on the main thread.
 */
package cn.wildfirechat.ptt;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.model.NullGroupInfo;
import cn.wildfirechat.ptt.message.PttAckContent;
import cn.wildfirechat.ptt.message.PttAudioContent;
import cn.wildfirechat.ptt.message.PttPriorityContent;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.OnGroupInfoUpdateListener;
import cn.wildfirechat.remote.OnGroupMembersUpdateListener;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.OnSettingUpdateListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PTTClient {

    private static final String TAG = PTTClient.class.getCanonicalName();
    private static final String DEFAULT_SERVER_HOST = "im.ptt.example";

    /**
     * Non-null only between init and unInit. It also serves as the initialized flag that init,
     * unInit, the receive listener and startTalking check.
     */
    private PTTClientImpl engine;

    private OnReceiveMessageListener receiveMessageListener;
    private OnGroupInfoUpdateListener groupInfoUpdateListener;
    private OnGroupMembersUpdateListener groupMembersUpdateListener;
    private OnSettingUpdateListener settingUpdateListener;

    private Handler mainHandler;
    private Runnable talkingTickRunnable;
    /**
     * Read at init, and read again when a message arrives while it is still zero. It is subtracted
     * from message.serverTime before the age comparison against the local clock.
     */
    private long serverDeltaTime;
    /**
     * Set by requestTalk and cleared by releaseTalking or when talking ends. startTalking aborts
     * if it no longer equals the requested conversation, which covers a release that arrives while
     * the lock request is still pending.
     */
    private Conversation talkingConversation;
    /**
     * Consulted only when ENABLE_GLOBAL_PTT is false, and a missing entry counts as disabled. The
     * map is created in init, so setEnablePtt needs init to have run first.
     */
    private Map<Conversation, Boolean> pttEnabledMap;

    /**
     * Defaults to the music stream and is overwritten by the first init call.
     */
    private int playStreamType = AudioManager.STREAM_MUSIC;

    /**
     * 最多同时说话人数
     */
    public static int SINGLE_CHAT_MAX_SPEAKER_COUNT = 1;

    /**
     * 单次通话最大时长,单位s
     */
    public static int SINGLE_CHAT_MAX_SPEAK_TIME = 60;
    public static boolean SINGLE_CHAT_SAVE_VOICE_MESSAGE = true;

    /**
     * Group defaults that requestTalk uses when the group extra lacks n, s or t.
     * GROUP_CHAT_MAX_SPEAKER_COUNT is also the fallback in getMaxSpeakCount.
     */
    public static int GROUP_CHAT_MAX_SPEAKER_COUNT = 3;
    public static int GROUP_CHAT_MAX_SPEAK_TIME = 60;
    public static boolean GROUP_CHAT_SAVE_VOICE_MESSAGE = true;
    /**
     * 是否启动全双工模式
     */
    public static boolean ENABLE_FULL_DUPLEX = false;

    /**
     * 是否启动全局ptt. 默认启动全局ptt
     */
    public static boolean ENABLE_GLOBAL_PTT = true;

    /**
     * 是否启动优先级模式.该模式下为独占模式
     */
    public static boolean ENABLE_PRIORITY_MODE = false;

    /**
     * 音量增加系数
     */
    public static int VOLUME_INCREMENT_FACTOR = 3;

    /**
     * Throws instead of reposting the work, so requestTalk, releaseTalking and setPttCallback fail
     * at once when called off the main looper thread.
     */
    public static void checkIsOnMainThread() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Not on main thread!");
        }
    }

    /**
     * Runs once, when the holder class first loads. init registers the same content type again,
     * along with the other PTT types.
     */
    private PTTClient() {
        ChatManager.Instance().registerMessageContent(PttAudioContent.class);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization guarantees it is built only once across threads.
     */
    private static final class PTTClientHolder {
        static PTTClient INSTANCE = new PTTClient();
    }

    public static PTTClient getInstance() {
        return PTTClientHolder.INSTANCE;
    }

    public void init(Context context) {
        init(context, AudioManager.STREAM_MUSIC);
    }

    public void init(Context context, int playStreamType) {
        // Repeat calls are ignored, so the stream type from the first init stays in effect until
        // unInit.
        if (engine != null) {
            Log.e(TAG, "already init");
            return;
        }
        this.playStreamType = playStreamType;
        serverDeltaTime = ChatManager.Instance().getServerDeltaTime();
        mainHandler = ChatManager.Instance().getMainHandler();
        engine = new PTTClientImpl();
        engine.init(context);

        pttEnabledMap = new HashMap<>();

        // Reposts itself every second so the engine can expire talkers who exceed their time.
        // unInit removes the pending post to stop the loop.
        talkingTickRunnable = () -> {
            engine.checkTalkingTimeouts();
            mainHandler.postDelayed(talkingTickRunnable, 1000);
        };
        mainHandler.postDelayed(talkingTickRunnable, 1000);

        receiveMessageListener = new OnReceiveMessageListener() {
            @Override
            public void onReceiveMessage(List<Message> messages, boolean hasMore) {
                // A batch with more than ten messages is skipped as a whole, not filtered message
                // by message.
                if (messages.size() > 10) {
                    return;
                }
                if (engine == null) {
                    return;
                }
                // A zero delta is treated as not yet known and fetched again.
                if (serverDeltaTime == 0) {
                    serverDeltaTime = ChatManager.Instance().getServerDeltaTime();
                }
                long nowServerTime = System.currentTimeMillis();
                for (Message message : messages) {
                    // Example: with delta 2000, a message stamped 100000 maps to 98000. If the
                    // local clock reads 170000, the gap is 72000 ms, which is over the 60000 ms
                    // window, so the message is dropped. Messages sent by this user are also
                    // dropped.
                    if (Math.abs(nowServerTime - (message.serverTime - serverDeltaTime)) > 1000 * 60
                        || message.direction == MessageDirection.Send) {
                        Log.w(TAG, "ignore outdated message " + message.serverTime + " " + nowServerTime + " " + serverDeltaTime);
                        continue;
                    }
                    // Same per-conversation gate that requestTalk applies before recording.
                    if (!ENABLE_GLOBAL_PTT) {
                        Boolean pttEnabled = pttEnabledMap.get(message.conversation);
                        if (pttEnabled == null || !pttEnabled) {
                            continue;
                        }
                    }
                    // Only these three content types are acted on; any other content is passed
                    // over silently.
                    if (message.content instanceof PttAudioContent) {
                        // 收到声音
                        engine.onSoundMessage(message);
                    } else if (message.content instanceof PttAckContent) {
                        engine.onUserEndTalking(message);
                    } else if (message.content instanceof PttPriorityContent) {
                        engine.onUserStartTalking(message);
                    }
                }
            }
        };
        ChatManager.Instance().addOnReceiveMessageListener(receiveMessageListener);


        // 忽略群信息更新信息
        groupInfoUpdateListener = new OnGroupInfoUpdateListener() {
            @Override
            public void onGroupInfoUpdate(List<GroupInfo> groupInfos) {

            }
        };
        // Kept in a field even though it does nothing, so that unInit can remove this exact
        // instance.
        ChatManager.Instance().addGroupInfoUpdateListener(groupInfoUpdateListener);

        // 忽略群成员更新监听器
        groupMembersUpdateListener = new OnGroupMembersUpdateListener() {
            @Override
            public void onGroupMembersUpdate(String groupId, List<GroupMember> members) {

            }
        };
        ChatManager.Instance().addGroupMembersUpdateListener(groupMembersUpdateListener);

        // 忽略用户设置更新监听器
        settingUpdateListener = new OnSettingUpdateListener() {
            @Override
            public void onSettingUpdate() {

            }
        };
        ChatManager.Instance().addSettingUpdateListener(settingUpdateListener);

        // Registering these lets the SDK decode incoming content into the classes that the receive
        // listener tests with instanceof.
        ChatManager.Instance().registerMessageContent(PttAudioContent.class);
        ChatManager.Instance().registerMessageContent(PttAckContent.class);
        ChatManager.Instance().registerMessageContent(PttPriorityContent.class);
    }

    /**
     * The engine is released and nulled first, so the receive listener and startTalking return
     * early from then on. pttEnabledMap and playStreamType keep their values after unInit.
     */
    public void unInit() {
        if (engine == null) {
            return;
        }
        engine.release();
        engine = null;

        mainHandler.removeCallbacks(talkingTickRunnable);
        mainHandler = null;

        ChatManager.Instance().removeOnReceiveMessageListener(receiveMessageListener);
        ChatManager.Instance().removeGroupInfoUpdateListener(groupInfoUpdateListener);
        ChatManager.Instance().removeGroupMembersUpdateListener(groupMembersUpdateListener);
        ChatManager.Instance().removeSettingUpdateListener(settingUpdateListener);
    }

    public void setPttCallback(PttCallback callback) {
        checkIsOnMainThread();
        engine.setCallback(callback);
    }

    public void enableSpeaker() {
    }

    public boolean isSpeakerEnable() {
        return true;
    }

    /**
     * The flag is stored as a user setting in scope 25, under a key of the form target-type-line.
     * Only the string 1 counts as silent; any other value, or no value, means not silent.
     */
    public boolean isConversationPttSilent(Conversation conversation) {
        String key = conversation.target + "-" + conversation.type + "-" + conversation.line;
        return "1".equals(ChatManager.Instance().getUserSetting(25, key));
    }

    /**
     * The engine's playback switch is changed immediately, not inside the callback, so it does not
     * wait for the remote write to finish.
     */
    public void setConversationPttSilent(Conversation conversation, boolean silent, GeneralCallback callback) {
        String key = conversation.target + "-" + conversation.type + "-" + conversation.line;
        ChatManager.Instance().setUserSetting(25, key, silent ? "1" : "0", callback);
        if (engine != null) {
            engine.setPlayEnabled(conversation, !silent);
        }
    }

    /**
     * 未启用全局ptt时,设置某会话是否启用ptt
     */
    public void setEnablePtt(Conversation conversation, boolean pttEnabled) {
        if (conversation == null) {
            return;
        }
        // A later call for an equal Conversation overwrites the earlier value.
        pttEnabledMap.put(conversation, pttEnabled);
    }

    /**
     * Read-modify-write of the group extra. The cached JSON is fetched, t is set in seconds, and
     * the whole object is written back for the conversation's line. Non-group conversations get
     * onFail(-1).
     */
    public void setConversationMaxSpeakTime(Conversation conversation, int maxSpeakTime, GeneralCallback callback) {
        if (conversation.type == Conversation.ConversationType.Group) {
            JSONObject json = getGroupExtra(conversation.target);
            try {
                json.put("t", maxSpeakTime);
                modifyGroupExtra(conversation.target, conversation.line, json, callback);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFail(-1);
            }
        } else {
            callback.onFail(-1);
            Log.e(TAG, "错误，此方法只有在群组会话，才能使用");
        }
    }

    /**
     * Returns 60 seconds when t is absent or the extra is empty or unparsable. Non-group
     * conversations get the single-chat constant.
     */
    public int getMaxSpeakTime(Conversation conversation) {
        if (conversation.type == Conversation.ConversationType.Group) {
            JSONObject json = getGroupExtra(conversation.target);
            return json.optInt("t", 60);
        }
        return SINGLE_CHAT_MAX_SPEAK_TIME;
    }

    /**
     * Same read-modify-write as setConversationMaxSpeakTime, but under key n.
     */
    public void setConversationMaxSpeakerCount(Conversation conversation, int maxSpeakerCount, GeneralCallback callback) {
        if (conversation.type == Conversation.ConversationType.Group) {
            JSONObject json = getGroupExtra(conversation.target);
            try {
                json.put("n", maxSpeakerCount);
                modifyGroupExtra(conversation.target, conversation.line, json, callback);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFail(-1);
            }
        } else {
            callback.onFail(-1);
            Log.e(TAG, "错误，此方法只有在群组会话，才能使用");
        }
    }

    public int getMaxSpeakCount(Conversation conversation) {
        if (conversation.type == Conversation.ConversationType.Group) {
            JSONObject json = getGroupExtra(conversation.target);
            return json.optInt("n", GROUP_CHAT_MAX_SPEAKER_COUNT);
        }
        return SINGLE_CHAT_MAX_SPEAKER_COUNT;
    }

    /**
     * Same read-modify-write, but under key s.
     */
    public void setSaveVoiceMessage(Conversation conversation, boolean save, GeneralCallback callback) {
        if (conversation.type == Conversation.ConversationType.Group) {
            JSONObject json = getGroupExtra(conversation.target);
            try {
                json.put("s", save);
                modifyGroupExtra(conversation.target, conversation.line, json, callback);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onFail(-1);
            }
        } else {
            callback.onFail(-1);
            Log.e(TAG, "错误，此方法只有在群组会话，才能使用");
        }
    }

    /**
     * optBoolean without a default yields false when s is missing.
     */
    public boolean isSaveVoiceMessage(Conversation conversation) {
        if (conversation.type == Conversation.ConversationType.Group) {
            JSONObject json = getGroupExtra(conversation.target);
            return json.optBoolean("s");
        }
        return SINGLE_CHAT_SAVE_VOICE_MESSAGE;
    }

    /**
     * Reads the engine's recording state, not the talkingConversation field, so it reflects what
     * is actually being recorded.
     */
    public Conversation getTalkingConversation() {
        return engine.getRecordingConversation();
    }

    public int getTalkingMemberCount(Conversation conversation) {
        List<String> talkingMember = engine.getTalkers(conversation);
        return talkingMember.size();
    }

    public List<String> getTalkingMembers(Conversation conversation) {
        return engine.getTalkers(conversation);
    }

    public long getTalkingStartTime() {
        return engine.getRecordStartTime();
    }

    public void sendCustomData(Conversation conversation, String customData, GeneralCallback callback) {
    }

    /**
     * Each check that fails reports a code: -8 when PTT is disabled for the conversation, -6 when
     * already recording, -1 when group info is unavailable, -4 when the group is muted and the
     * caller is not owner or manager, -5 when the caller is muted, -3 when the speaker limit is
     * reached, and -2 when the lock is not acquired. It returns without any callback if
     * talkingCallback is null or init has not run.
     */
    public void requestTalk(Conversation conversation, TalkingCallback talkingCallback) {
        checkIsOnMainThread();

        if (talkingCallback == null || engine == null) {
            return;
        }

        if (!ENABLE_GLOBAL_PTT) {
            Boolean pttEnabled = pttEnabledMap.get(conversation);
            if (pttEnabled == null || !pttEnabled) {
                talkingCallback.onRequestFail(conversation, -8);
                return;
            }
        }
        if (engine.recorder != null) {
            talkingCallback.onRequestFail(conversation, -6);
        } else {
            // Set before the asynchronous lock request, so that a releaseTalking during the wait
            // clears it and startTalking then aborts.
            talkingConversation = conversation;
            // Priority mode forces a single speaker. Otherwise the limit comes from the type
            // constants and can then be replaced by the group's n.
            int maxCount = 1;
            if (!ENABLE_PRIORITY_MODE) {
                maxCount = conversation.type == Conversation.ConversationType.Single ? SINGLE_CHAT_MAX_SPEAKER_COUNT : GROUP_CHAT_MAX_SPEAKER_COUNT;
            }
            // Converted to milliseconds. For groups, the value is replaced below by t, or by the
            // group constant.
            long maxSpeakTime = 1000L * SINGLE_CHAT_MAX_SPEAK_TIME;
            boolean savePttMessage = conversation.type == Conversation.ConversationType.Single ? SINGLE_CHAT_SAVE_VOICE_MESSAGE : GROUP_CHAT_SAVE_VOICE_MESSAGE;

            if (conversation.type == Conversation.ConversationType.Group) {
                maxSpeakTime = 1000L * GROUP_CHAT_MAX_SPEAK_TIME;
                GroupInfo groupInfo = ChatManager.Instance().getGroupInfo(conversation.target, false);
                if (groupInfo == null || groupInfo instanceof NullGroupInfo) {
                    talkingCallback.onRequestFail(conversation, -1);
                    return;
                }

                String me = ChatManager.Instance().getUserId();
                GroupMember groupMember = ChatManager.Instance().getGroupMember(conversation.target, me);
                if (groupInfo.mute == 1) {
                    // 管理员或群主
                    if (groupMember.type != GroupMember.GroupMemberType.Owner && groupMember.type != GroupMember.GroupMemberType.Manager) {
                        talkingCallback.onRequestFail(conversation, -4);
                        return;
                    }
                }
                if (groupMember.type == GroupMember.GroupMemberType.Muted) {
                    talkingCallback.onRequestFail(conversation, -5);
                    return;
                }

                // A malformed extra throws JSONException, which is swallowed, so the
                // constant-based limits computed above stay in effect.
                String extra = groupInfo.extra;
                try {
                    JSONObject json = new JSONObject(extra);
                    if (!ENABLE_PRIORITY_MODE) {
                        maxCount = json.optInt("n", maxCount);
                    }
                    savePttMessage = json.optBoolean("s", savePttMessage);
                    maxSpeakTime = 1000L * json.optInt("t", GROUP_CHAT_MAX_SPEAK_TIME);
                } catch (JSONException e) {
                }
            }

            long finalMaxSpeakTime = maxSpeakTime;
            boolean finalSavePttMessage = savePttMessage;
            int talkingCount = getTalkingMembers(conversation).size();
            // Single-speaker path. It fails with -3 if one person is already talking. Otherwise it
            // requests the server lock named WFPTT_ plus the target, and recording starts only
            // when the lock succeeds, using the priority the callback returns.
            if (maxCount == 1) {
                if (talkingCount == 1) {
                    talkingCallback.onRequestFail(conversation, -3);
                } else {
                    int priority = talkingCallback.talkingPriority(conversation);
                    ChatManager.Instance().requireLock("WFPTT_" + conversation.target, 5, new GeneralCallback() {
                        @Override
                        public void onSuccess() {
                            startTalking(conversation, finalMaxSpeakTime, finalSavePttMessage, priority, talkingCallback);
                        }

                        @Override
                        public void onFail(int errorCode) {
                            talkingCallback.onRequestFail(conversation, -2);
                        }
                    });
                }
            } else if (maxCount != 0 && maxCount <= talkingCount) {
                // A limit of 0 means unlimited. Example: with n set to 3 and 3 people talking, the
                // request fails with -3. With 2 people talking, recording starts at priority 0 and
                // no lock is taken.
                talkingCallback.onRequestFail(conversation, -3);
            } else {
                startTalking(conversation, finalMaxSpeakTime, finalSavePttMessage, 0, talkingCallback);
            }
        }
    }

    /**
     * talkingConversation is cleared before the engine check, so a pending lock grant is cancelled
     * even after unInit. The conversation argument is not used.
     */
    public void releaseTalking(Conversation conversation) {
        checkIsOnMainThread();
        Log.d(TAG, "releaseTalking");

        talkingConversation = null;
        if (engine == null) {
            return;
        }

        engine.stopRecord();
    }

    /**
     * Wraps talkingCallback so that start and end also do protocol work. On start it sends a
     * PttPriorityContent carrying the caller's priority. On end it clears talkingConversation and
     * releases the WFPTT_ lock, for every end type and on both the lock and no-lock paths.
     */
    private void startTalking(Conversation conversation, long maxSpeakTime, boolean savePttMessage, int priority, TalkingCallback talkingCallback) {
        if (engine == null) {
            return;
        }

        // A null field means releaseTalking already ran.
        if (!conversation.equals(talkingConversation)) {
            // 已经释放了
            Log.d(TAG, "already release talking");
            return;
        }
        engine.startRecord(conversation, maxSpeakTime, savePttMessage, priority, new TalkingCallback() {
            @Override
            public void onAmplitudeUpdate(int amplitude) {
                if (talkingCallback != null) {
                    talkingCallback.onAmplitudeUpdate(amplitude);
                }
            }

            @Override
            public SoundMessageContent onCreateSoundMessageContent(String localPath) {
                if (talkingCallback != null) {
                    return talkingCallback.onCreateSoundMessageContent(localPath);
                }
                return null;
            }

            @Override
            public void onStartTalking(Conversation conversation0) {
                PttPriorityContent content = new PttPriorityContent();
                content.setPriority(talkingCallback.talkingPriority(conversation0));
                ChatManager.Instance().sendMessage(conversation0, content, null, 1000, null);
                if (talkingCallback != null) {
                    talkingCallback.onStartTalking(conversation0);
                }
            }

            @Override
            public void onRequestFail(Conversation conversation, int failType) {
                if (talkingCallback != null) {
                    talkingCallback.onRequestFail(conversation, failType);
                }
            }

            @Override
            public void onTalkingEnd(Conversation conversation1, int endType) {
                String key = "WFPTT_" + conversation1.target;
                talkingConversation = null;
                ChatManager.Instance().releaseLock(key, null);
                if (talkingCallback != null) {
                    talkingCallback.onTalkingEnd(conversation1, endType);
                }
            }
        });
    }

    /**
     * Always returns a non-null object, which is empty when the group is unknown or its extra
     * fails to parse. Getters then fall back to their defaults, and setters write an object
     * holding only the new key.
     */
    private JSONObject getGroupExtra(String groupId) {
        GroupInfo info = ChatManager.Instance().getGroupInfo(groupId, false);
        JSONObject json = new JSONObject();
        if (info == null || info instanceof NullGroupInfo) {
            return json;
        }
        try {
            json = new JSONObject(info.extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Replaces the entire extra string. Other keys survive only because callers start from the
     * object returned by getGroupExtra.
     */
    private void modifyGroupExtra(String groupId, int line, JSONObject extra, GeneralCallback callback) {
        if (extra == null) {
            extra = new JSONObject();
        }
        ChatManager.Instance().modifyGroupInfo(groupId, ModifyGroupInfoType.Modify_Group_Extra, extra.toString(),
            Collections.singletonList(line), null, callback);
    }

    public int getPlayStreamType() {
        return playStreamType;
    }

    private void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private void postDelayedToMainThread(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * True when url contains DEFAULT_SERVER_HOST or equals one fixed host literal; null returns
     * false.
     */
    public static boolean checkAddress(String url) {
        if (url == null) {
            return false;
        }
        if (url.contains(DEFAULT_SERVER_HOST) || url.equals("wildfirechat.net")) {
            return true;
        }
        return false;
    }
}
