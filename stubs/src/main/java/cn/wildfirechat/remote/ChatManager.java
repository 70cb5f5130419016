// Stand-in for the IM client library (cn.wildfirechat): an in-memory world in place of the IM server and its connection.
package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cn.wildfirechat.message.AppletMessageContent;
import cn.wildfirechat.message.LinkMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.OfficialAccountMessageContent;
import cn.wildfirechat.message.RedPacketClaimMessageContent;
import cn.wildfirechat.message.RedPacketMessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.ModifyGroupInfoType;
import cn.wildfirechat.model.NullGroupInfo;
import cn.wildfirechat.model.NullUserInfo;
import cn.wildfirechat.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The world (users, friends, groups, messages, settings, locks) is read from the file that the
 * system property {@code im.world} names, or from {@link #loadWorld(String)}, or else from the
 * bundled {@code im-world.json}. Results and listener calls arrive on the main thread.
 */
public class ChatManager {
    public static final int ERROR_NOT_CONNECTED = 1;
    public static final int ERROR_NOT_EXIST = 2;
    public static final int ERROR_NOT_MEMBER = 3;
    public static final int ERROR_LOCKED = 4;
    public static final int ERROR_NOT_LOCK_OWNER = 5;
    public static final int ERROR_NO_CONFERENCE_SERVER = 6;
    public static final int ERROR_FRIEND_ALREADY_REQUEST = 16;
    public static final int ERROR_ALREADY_FRIEND = 23;

    private static ChatManager instance;
    private static String worldPath;

    private final World world;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler workHandler;
    private final Map<Integer, Class<? extends MessageContent>> contentTypes = new ConcurrentHashMap<>();
    private final List<OnReceiveMessageListener> receiveMessageListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupInfoUpdateListener> groupInfoUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<OnGroupMembersUpdateListener> groupMembersUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<OnSettingUpdateListener> settingUpdateListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectToServerListener> connectToServerListeners = new CopyOnWriteArrayList<>();
    private volatile String userId;
    private Class<?> defaultPortraitProviderClazz;

    private ChatManager(World world) {
        this.world = world;
        registerMessageContent(TextMessageContent.class);
        registerMessageContent(SoundMessageContent.class);
        registerMessageContent(LinkMessageContent.class);
        registerMessageContent(AppletMessageContent.class);
        registerMessageContent(RedPacketMessageContent.class);
        registerMessageContent(RedPacketClaimMessageContent.class);
        registerMessageContent(OfficialAccountMessageContent.class);
    }

    public static synchronized ChatManager Instance() {
        if (instance == null) {
            instance = new ChatManager(World.load(worldPath != null ? worldPath : System.getProperty("im.world")));
        }
        return instance;
    }

    /**
     * Replaces the world with the one in the given JSON file (null: the im.world property, or the
     * bundled one). The next {@link #Instance()} is a fresh, unconnected manager on that world.
     */
    public static synchronized void loadWorld(String path) {
        worldPath = path;
        instance = null;
    }

    /**
     * The IM server's user registry, as the app server reaches it on sign-in: the user with this
     * mobile, or a new user under the given uid and name when the world has none.
     */
    public UserInfo registerUser(String mobile, String uid, String displayName) {
        synchronized (world) {
            for (UserInfo u : world.users.values()) {
                if (mobile.equals(u.mobile)) {
                    return getUserInfo(u.uid, false);
                }
            }
            UserInfo u = new UserInfo(uid);
            u.displayName = displayName;
            u.mobile = mobile;
            world.users.put(uid, u);
            return getUserInfo(uid, false);
        }
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("im-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    /**
     * The token is ignored and no server is contacted: the given user counts as connected at once,
     * and the connect listeners are told on the main thread, where the library logs in to the IM
     * server with the token and reports the result later.
     */
    public void connect(String userId, String token) {
        this.userId = userId;
        notifyConnected();
    }

    /**
     * No reconnect happens here: a connected user only gets the connect listeners told again, and
     * with no user this does nothing.
     */
    public void forceConnect() {
        if (userId != null) {
            notifyConnected();
        }
    }

    /**
     * Both flags are ignored and no listener is told; only the connected user is cleared, so later
     * calls act as not connected, where the library closes the server connection and acts on the
     * flags.
     */
    public void disconnect(boolean disablePush, boolean clearSession) {
        userId = null;
    }

    private void notifyConnected() {
        mainHandler.post(() -> {
            for (OnConnectToServerListener l : connectToServerListeners) {
                l.onConnectToServer(world.host, "", world.routePort);
                l.onConnectToServer(world.host, world.backupHost, world.port);
            }
        });
    }

    public String getUserId() {
        return userId;
    }

    public String getHost() {
        return world.host;
    }

    public String getHostEx() {
        return world.host;
    }

    public long getServerDeltaTime() {
        return world.serverDeltaTime;
    }

    public boolean isEnableSecretChat() {
        return world.enableSecretChat;
    }

    public void setDefaultPortraitProviderClazz(Class<?> clazz) {
        defaultPortraitProviderClazz = clazz;
    }

    public void addConnectToServerListener(OnConnectToServerListener listener) {
        connectToServerListeners.add(listener);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListeners.remove(listener);
    }

    public void addGroupInfoUpdateListener(OnGroupInfoUpdateListener listener) {
        groupInfoUpdateListeners.add(listener);
    }

    public void removeGroupInfoUpdateListener(OnGroupInfoUpdateListener listener) {
        groupInfoUpdateListeners.remove(listener);
    }

    public void addGroupMembersUpdateListener(OnGroupMembersUpdateListener listener) {
        groupMembersUpdateListeners.add(listener);
    }

    public void removeGroupMembersUpdateListener(OnGroupMembersUpdateListener listener) {
        groupMembersUpdateListeners.remove(listener);
    }

    public void addSettingUpdateListener(OnSettingUpdateListener listener) {
        settingUpdateListeners.add(listener);
    }

    public void removeSettingUpdateListener(OnSettingUpdateListener listener) {
        settingUpdateListeners.remove(listener);
    }

    public void registerMessageContent(Class<? extends MessageContent> clazz) {
        ContentTag tag = clazz.getAnnotation(ContentTag.class);
        if (tag != null) {
            contentTypes.put(tag.type(), clazz);
        }
    }

    /**
     * refresh is ignored: the answer always comes from the in-memory world, where the library with
     * refresh asks the server for newer info.
     */
    public UserInfo getUserInfo(String uid, boolean refresh) {
        synchronized (world) {
            UserInfo u = world.users.get(uid);
            if (u == null) {
                return new NullUserInfo(uid);
            }
            UserInfo copy = new UserInfo(u.uid);
            copy.displayName = u.displayName;
            copy.portrait = u.portrait;
            copy.mobile = u.mobile;
            return copy;
        }
    }

    public boolean isMyFriend(String uid) {
        synchronized (world) {
            Set<String> mine = world.friends.get(userId);
            return mine != null && mine.contains(uid);
        }
    }

    public List<UserInfo> getMyFriendListInfo(boolean refresh) {
        List<UserInfo> result = new ArrayList<>();
        synchronized (world) {
            Set<String> mine = world.friends.get(userId);
            for (String uid : mine == null ? Collections.<String>emptySet() : mine) {
                result.add(getUserInfo(uid, false));
            }
        }
        return result;
    }

    public ChannelInfo getChannelInfo(String channelId, boolean refresh) {
        synchronized (world) {
            ChannelInfo c = world.channels.get(channelId);
            if (c == null) {
                return null;
            }
            ChannelInfo copy = new ChannelInfo();
            copy.channelId = c.channelId;
            copy.name = c.name;
            copy.portrait = c.portrait;
            copy.desc = c.desc;
            return copy;
        }
    }

    /**
     * Opens a secret chat with a known user when the world allows secret chat: the chat gets a
     * target of its own, which both sides then use as the conversation's target.
     */
    public void createSecretChat(String uid, CreateSecretChatCallback callback) {
        String targetId = null;
        int error = ERROR_NOT_EXIST;
        synchronized (world) {
            if (userId == null) {
                error = ERROR_NOT_CONNECTED;
            } else if (world.enableSecretChat && world.users.containsKey(uid)) {
                targetId = "secret-" + world.nextId();
                world.secretChats.put(targetId, new String[]{userId, uid});
            }
        }
        String target = targetId;
        int code = error;
        mainHandler.post(() -> {
            if (target != null) {
                callback.onSuccess(target, 0);
            } else {
                callback.onFail(code);
            }
        });
    }

    /**
     * refresh is ignored here as well; the member count is read from the world's member map.
     */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        synchronized (world) {
            GroupInfo g = world.groups.get(groupId);
            return g == null ? new NullGroupInfo(groupId) : copyOf(g);
        }
    }

    private GroupInfo copyOf(GroupInfo g) {
        GroupInfo copy = new GroupInfo();
        copy.target = g.target;
        copy.name = g.name;
        copy.portrait = g.portrait;
        copy.remark = g.remark;
        copy.extra = g.extra;
        copy.mute = g.mute;
        Map<String, GroupMember> members = world.members.get(g.target);
        copy.memberCount = members == null ? 0 : members.size();
        return copy;
    }

    public GroupMember getGroupMember(String groupId, String memberId) {
        synchronized (world) {
            Map<String, GroupMember> members = world.members.get(groupId);
            GroupMember m = members == null ? null : members.get(memberId);
            if (m == null) {
                return null;
            }
            GroupMember copy = new GroupMember();
            copy.groupId = m.groupId;
            copy.memberId = m.memberId;
            copy.type = m.type;
            return copy;
        }
    }

    /**
     * Only a member of the group may change it. The new value is stored for the group and the
     * group info listeners get the changed group.
     */
    public void modifyGroupInfo(String groupId, ModifyGroupInfoType type, String newValue, List<Integer> lines,
                                MessageContent notifyContent, GeneralCallback callback) {
        // The lines and notifyContent arguments are ignored, so no notification message is stored
        // in the group's conversation, and of the change types only Modify_Group_Extra alters
        // anything.
        int error = 0;
        GroupInfo changed = null;
        synchronized (world) {
            GroupInfo g = world.groups.get(groupId);
            Map<String, GroupMember> members = world.members.get(groupId);
            if (userId == null) {
                error = ERROR_NOT_CONNECTED;
            } else if (g == null) {
                error = ERROR_NOT_EXIST;
            } else if (members == null || !members.containsKey(userId)) {
                error = ERROR_NOT_MEMBER;
            } else {
                if (type == ModifyGroupInfoType.Modify_Group_Extra) {
                    g.extra = newValue;
                }
                changed = copyOf(g);
            }
        }
        if (changed == null) {
            fail(callback, error);
            return;
        }
        List<GroupInfo> update = Collections.singletonList(changed);
        mainHandler.post(() -> {
            for (OnGroupInfoUpdateListener l : groupInfoUpdateListeners) {
                l.onGroupInfoUpdate(update);
            }
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    public String getUserSetting(int scope, String key) {
        synchronized (world) {
            return world.getSetting(userId, scope, key);
        }
    }

    public void setUserSetting(int scope, String key, String value, GeneralCallback callback) {
        if (userId == null) {
            fail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        synchronized (world) {
            world.setSetting(userId, scope, key, value);
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
            for (OnSettingUpdateListener l : settingUpdateListeners) {
                l.onSettingUpdate();
            }
        });
    }

    /**
     * Records a friend request from the connected user: fails for an unknown user, an existing
     * friend or a request already sent.
     */
    public void sendFriendRequest(String userId, String reason, String extra, GeneralCallback callback) {
        String me = this.userId;
        if (me == null) {
            fail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        int error = 0;
        synchronized (world) {
            if (!world.users.containsKey(userId)) {
                error = ERROR_NOT_EXIST;
            } else if (world.friends.getOrDefault(me, Collections.emptySet()).contains(userId)) {
                error = ERROR_ALREADY_FRIEND;
            } else if (!world.friendRequests.add(me + "->" + userId)) {
                error = ERROR_FRIEND_ALREADY_REQUEST;
            }
        }
        if (error == 0) {
            succeed(callback);
        } else {
            fail(callback, error);
        }
    }

    /**
     * Won when the lock is free, expired or already this user's; it then lasts duration seconds.
     */
    public void requireLock(String lockId, long duration, GeneralCallback callback) {
        String me = userId;
        if (me == null) {
            fail(callback, ERROR_NOT_CONNECTED);
            return;
        }
        boolean won;
        synchronized (world) {
            World.Lock lock = world.locks.get(lockId);
            long now = System.currentTimeMillis();
            won = lock == null || lock.expireAt <= now || me.equals(lock.owner);
            if (won) {
                lock = new World.Lock();
                lock.owner = me;
                lock.expireAt = now + duration * 1000;
                world.locks.put(lockId, lock);
            }
        }
        if (won) {
            succeed(callback);
        } else {
            fail(callback, ERROR_LOCKED);
        }
    }

    public void releaseLock(String lockId, GeneralCallback callback) {
        boolean released;
        synchronized (world) {
            World.Lock lock = world.locks.get(lockId);
            released = lock != null && lock.owner.equals(userId);
            if (released) {
                world.locks.remove(lockId);
            }
        }
        if (released) {
            succeed(callback);
        } else {
            fail(callback, ERROR_NOT_LOCK_OWNER);
        }
    }

    /**
     * expireDuration is ignored here: the stored record keeps no expiry and is never dropped by
     * time.
     */
    public Message sendMessage(Conversation conversation, MessageContent content, String[] toUsers, int expireDuration,
                               SendMessageCallback callback) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        message.toUsers = toUsers;
        sendMessage(message, callback);
        return message;
    }

    /**
     * Stores the message in its conversation (unless its content is transparent), then reports
     * success and hands it to the receive listeners.
     */
    public void sendMessage(Message message, SendMessageCallback callback) {
        String me = userId;
        message.sender = me;
        message.direction = MessageDirection.Send;
        message.messageId = world.nextId();
        if (callback != null) {
            callback.onPrepare(message.messageId, System.currentTimeMillis());
        }
        if (me == null) {
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onFail(ERROR_NOT_CONNECTED);
                }
            });
            return;
        }
        message.messageUid = message.messageId;
        message.serverTime = System.currentTimeMillis() + world.serverDeltaTime;
        ContentTag tag = message.content.getClass().getAnnotation(ContentTag.class);
        if (tag == null || tag.flag() != PersistFlag.Transparent) {
            World.Record r = new World.Record();
            r.id = message.messageId;
            r.uid = message.messageUid;
            r.conversation = message.conversation;
            r.sender = me;
            r.toUsers = message.toUsers;
            r.serverTime = message.serverTime;
            r.payload = message.content.encode();
            synchronized (world) {
                world.messages.add(r);
            }
        }
        List<Message> received = Collections.singletonList(message);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess(message.messageUid, message.serverTime);
            }
            for (OnReceiveMessageListener l : receiveMessageListeners) {
                l.onReceiveMessage(received, false);
            }
        });
    }

    /**
     * The connected user's conversations of the given types and lines, newest first, each with
     * its last message.
     */
    public void getConversationListAsync(List<Conversation.ConversationType> types, List<Integer> lines,
                                         GetConversationListCallback callback) {
        String me = userId;
        Map<Conversation, ConversationInfo> infos = new LinkedHashMap<>();
        synchronized (world) {
            for (World.Record r : world.messages) {
                Conversation c = world.viewOf(r, me);
                if (c == null || !types.contains(c.type) || !lines.contains(c.line)) {
                    continue;
                }
                Message m = toMessage(r, c, me);
                if (m == null) {
                    continue;
                }
                ConversationInfo info = infos.get(c);
                if (info == null) {
                    info = new ConversationInfo();
                    info.conversation = new Conversation(c.type, c.target, c.line);
                    infos.put(c, info);
                }
                if (!me.equals(m.sender) && m.serverTime > world.readTimes.getOrDefault(world.readKey(me, c), 0L)) {
                    info.unreadCount++;
                }
                if (info.lastMessage == null || m.serverTime >= info.timestamp) {
                    info.lastMessage = m;
                    info.timestamp = m.serverTime;
                }
            }
        }
        List<ConversationInfo> result = new ArrayList<>(infos.values());
        result.sort((a, b) -> Long.compare(b.timestamp, a.timestamp));
        mainHandler.post(() -> callback.onSuccess(result));
    }

    private Message toMessage(World.Record r, Conversation view, String me) {
        Class<? extends MessageContent> clazz = contentTypes.get(r.payload.type);
        if (clazz == null) {
            return null;
        }
        MessageContent content;
        try {
            content = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
        content.pushContent = r.payload.pushContent;
        content.extra = r.payload.extra;
        content.decode(r.payload);
        Message m = new Message();
        m.messageId = r.id;
        m.messageUid = r.uid;
        m.conversation = view;
        m.sender = r.sender;
        m.toUsers = r.toUsers;
        m.content = content;
        m.direction = r.sender.equals(me) ? MessageDirection.Send : MessageDirection.Receive;
        m.serverTime = r.serverTime;
        return m;
    }

    /**
     * Answered by the world's conference rooms (see {@link #answerConference}); a request for an
     * unknown room, handle or kind fails.
     */
    public void sendConferenceRequest(long sessionId, String roomId, String request, boolean advanced, String data,
                                      GeneralCallback2 callback) {
        // Nothing reaches a conference server: the request is logged in conferenceRequests and
        // answered locally by answerConference on the main thread.
        conferenceRequests.add(roomId + " " + request + " " + data);
        mainHandler.post(() -> {
            String answer;
            try {
                answer = answerConference(sessionId, roomId, request, new JSONObject(data));
            } catch (JSONException e) {
                answer = null;
            }
            if (callback != null && answer != null) {
                callback.onSuccess(answer);
            } else if (callback != null) {
                callback.onFail(ERROR_NO_CONFERENCE_SERVER);
            }
        });
    }

    private void succeed(GeneralCallback callback) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }

    private void fail(GeneralCallback callback, int error) {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFail(error);
            }
        });
    }

    // Conference rooms (imav): the publishers of each room and their streams come from the world's
    // "conferences"; a subscription is a handle naming its room and feed.
    private final Map<Long, String> conferenceHandles = new ConcurrentHashMap<>();
    private long lastConferenceHandle;
    /** Each conference request received, as "room request data", in order. */
    public final List<String> conferenceRequests = new CopyOnWriteArrayList<>();

    /**
     * "join" lists the room's other publishers; "join_sub" subscribes to a feed and offers its
     * streams (428 when the feed does not publish, 400 when no stream is asked for); "message" takes
     * the subscriber's answer to "start"; "restart_ice" and "update" offer again; "switch" confirms.
     */
    private String answerConference(long sessionId, String roomId, String request, JSONObject data) throws JSONException {
        Map<String, JSONArray> room = world.conferences.get(roomId);
        String feed = conferenceHandles.get(data.optLong("handle_id"));
        JSONObject reply = new JSONObject().put("session_id", sessionId);
        if (room == null) {
            return null;
        } else if ("join".equals(request)) {
            JSONArray publishers = new JSONArray();
            for (Map.Entry<String, JSONArray> p : room.entrySet()) {
                if (!p.getKey().equals(userId)) {
                    publishers.put(new JSONObject().put("id", p.getKey()).put("streams", p.getValue()));
                }
            }
            return reply.put("publishers", publishers).toString();
        } else if ("join_sub".equals(request)) {
            JSONArray streams = data.optJSONArray("streams");
            int error = !room.containsKey(data.optString("feed")) ? 428 : streams == null || streams.length() == 0 ? 400 : 0;
            long handle;
            synchronized (conferenceHandles) {
                handle = ++lastConferenceHandle;
            }
            reply.put("handle_id", handle);
            if (error != 0) {
                return reply.put("plugindata", new JSONObject().put("data", new JSONObject().put("error_code", error))).toString();
            }
            conferenceHandles.put(handle, roomId + "/" + data.optString("feed"));
            return reply.put("jsep", conferenceOffer(room.get(data.optString("feed")))).toString();
        } else if (feed == null || !feed.startsWith(roomId + "/")) {
            return null;
        } else if ("message".equals(request)) {
            JSONObject jsep = data.optJSONObject("jsep");
            boolean started = "start".equals(data.getJSONObject("body").optString("request")) && jsep != null && "answer".equals(jsep.optString("type"));
            return started ? reply.put("started", "ok").toString() : null;
        } else if ("restart_ice".equals(request) || "update".equals(request)) {
            return reply.put("jsep", conferenceOffer(room.get(feed.substring(roomId.length() + 1)))).toString();
        }
        return "switch".equals(request) ? reply.put("switched", "ok").toString() : null;
    }

    private static JSONObject conferenceOffer(JSONArray streams) throws JSONException {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- 0 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 0; i < streams.length(); i++) {
            JSONObject stream = streams.getJSONObject(i);
            sdp.append("m=").append(stream.optString("type")).append(" 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:")
                    .append(stream.optString("mid")).append("\r\na=sendonly\r\n");
        }
        return new JSONObject().put("type", "offer").put("sdp", sdp.toString());
    }

    // Messages of other users (imav)

    /**
     * The IM server pushing another user's message, sent at serverTime, to this client: stored in its
     * conversation (unless its content is transparent) and handed to the receive listeners when this
     * user sees that conversation.
     */
    public void deliverMessage(String sender, Conversation conversation, MessageContent content, long serverTime) {
        World.Record r = new World.Record();
        r.id = world.nextId();
        r.uid = r.id;
        r.conversation = conversation;
        r.sender = sender;
        r.serverTime = serverTime;
        r.payload = content.encode();
        ContentTag tag = content.getClass().getAnnotation(ContentTag.class);
        Message message;
        synchronized (world) {
            if (tag == null || tag.flag() != PersistFlag.Transparent) {
                world.messages.add(r);
            }
            Conversation view = world.viewOf(r, userId);
            message = view == null ? null : toMessage(r, view, userId);
        }
        if (message != null) {
            List<Message> received = Collections.singletonList(message);
            mainHandler.post(() -> {
                for (OnReceiveMessageListener l : receiveMessageListeners) {
                    l.onReceiveMessage(received, false);
                }
            });
        }
    }

    // Contacts, groups, search and channels.

    public List<GroupMember> getGroupMembers(String groupId, boolean refresh) {
        List<GroupMember> result = new ArrayList<>();
        synchronized (world) {
            Map<String, GroupMember> members = world.members.get(groupId);
            for (String memberId : members == null ? Collections.<String>emptySet() : members.keySet()) {
                result.add(getGroupMember(groupId, memberId));
            }
        }
        return result;
    }

    /**
     * Answers a friend request that uid sent me: accepting makes us friends; fails when there is
     * no such request.
     */
    public void handleFriendRequest(String uid, boolean accept, String extra, GeneralCallback callback) {
        boolean found;
        synchronized (world) {
            found = world.friendRequests.remove(uid + "->" + userId);
            if (found && accept) {
                world.addFriends(uid, userId);
            }
        }
        if (found) {
            succeed(callback);
        } else {
            fail(callback, ERROR_NOT_EXIST);
        }
    }

    /**
     * The users on the server whose name, id or mobile contains the keyword, me left out.
     */
    public void searchUser(String keyword, SearchUserCallback callback) {
        List<UserInfo> result = new ArrayList<>();
        synchronized (world) {
            for (UserInfo u : world.users.values()) {
                if (!u.uid.equals(userId) && (contains(u.displayName, keyword) || u.uid.equals(keyword) || contains(u.mobile, keyword))) {
                    result.add(getUserInfo(u.uid, false));
                }
            }
        }
        mainHandler.post(() -> callback.onSuccess(result));
    }

    public List<UserInfo> searchFriends(String keyword) {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo u : getMyFriendListInfo(false)) {
            if (contains(u.displayName, keyword) || contains(u.mobile, keyword)) {
                result.add(u);
            }
        }
        return result;
    }

    /**
     * The groups I am a member of whose name contains the keyword.
     */
    public List<GroupInfo> searchGroups(String keyword) {
        List<GroupInfo> result = new ArrayList<>();
        synchronized (world) {
            for (GroupInfo g : world.groups.values()) {
                Map<String, GroupMember> members = world.members.get(g.target);
                if (members != null && members.containsKey(userId) && contains(g.name, keyword)) {
                    result.add(copyOf(g));
                }
            }
        }
        return result;
    }

    /**
     * The messages I may see whose searchable text contains the keyword, newest first; only those
     * of the given conversation unless it is null.
     */
    public List<Message> searchMessage(Conversation conversation, String keyword) {
        List<Message> result = new ArrayList<>();
        synchronized (world) {
            for (World.Record r : world.messages) {
                Conversation c = world.viewOf(r, userId);
                if (c != null && (conversation == null || conversation.equals(c)) && contains(r.payload.searchableContent, keyword)) {
                    Message m = toMessage(r, c, userId);
                    if (m != null) {
                        result.add(0, m);
                    }
                }
            }
        }
        return result;
    }

    public List<ChannelInfo> searchChannel(String keyword) {
        List<ChannelInfo> result = new ArrayList<>();
        synchronized (world) {
            for (ChannelInfo c : world.channels.values()) {
                if (contains(c.name, keyword)) {
                    result.add(getChannelInfo(c.channelId, false));
                }
            }
        }
        return result;
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    /**
     * Creates a group of me (its owner) and the given users; hands its id to the callback.
     */
    public void createGroup(String name, List<String> memberIds, GeneralCallback2 callback) {
        String me = userId;
        if (me == null) {
            mainHandler.post(() -> callback.onFail(ERROR_NOT_CONNECTED));
            return;
        }
        GroupInfo group = new GroupInfo();
        synchronized (world) {
            group.target = "g" + world.nextId();
            group.name = name;
            world.groups.put(group.target, group);
            world.members.put(group.target, new LinkedHashMap<>());
            addMember(group.target, me, GroupMember.GroupMemberType.Owner);
            for (String uid : memberIds) {
                addMember(group.target, uid, GroupMember.GroupMemberType.Normal);
            }
        }
        mainHandler.post(() -> callback.onSuccess(group.target));
    }

    private void addMember(String groupId, String uid, GroupMember.GroupMemberType type) {
        GroupMember member = new GroupMember();
        member.groupId = groupId;
        member.memberId = uid;
        member.type = type;
        world.members.get(groupId).put(uid, member);
    }

    /**
     * Adds users to a group: fails when there is no such group.
     */
    public void addGroupMembers(String groupId, List<String> memberIds, GeneralCallback callback) {
        synchronized (world) {
            if (!world.groups.containsKey(groupId)) {
                fail(callback, ERROR_NOT_EXIST);
                return;
            }
            for (String uid : memberIds) {
                addMember(groupId, uid, GroupMember.GroupMemberType.Normal);
            }
        }
        succeed(callback);
    }

    public boolean isListenedChannel(String channelId) {
        synchronized (world) {
            return world.listenedChannels.getOrDefault(userId, Collections.emptySet()).contains(channelId);
        }
    }

    /**
     * Follows (listen) or unfollows a channel for me: fails when there is no such channel.
     */
    public void listenChannel(String channelId, boolean listen, GeneralCallback callback) {
        synchronized (world) {
            if (userId == null || !world.channels.containsKey(channelId)) {
                fail(callback, userId == null ? ERROR_NOT_CONNECTED : ERROR_NOT_EXIST);
                return;
            }
            Set<String> mine = world.listenedChannels.computeIfAbsent(userId, k -> new java.util.HashSet<>());
            if (listen) {
                mine.add(channelId);
            } else {
                mine.remove(channelId);
            }
        }
        succeed(callback);
    }

    // Conversation screen: message listing, deletion, delivery from other members, unread state.

    /**
     * The messages of the conversation as the connected user sees it, oldest first.
     */
    public void getMessages(Conversation conversation, GetMessageCallback callback) {
        String me = userId;
        List<Message> result = new ArrayList<>();
        synchronized (world) {
            for (World.Record r : world.messages) {
                Message m = conversation.equals(world.viewOf(r, me)) ? toMessage(r, conversation, me) : null;
                if (m != null) {
                    result.add(m);
                }
            }
        }
        result.sort((a, b) -> Long.compare(a.serverTime, b.serverTime));
        mainHandler.post(() -> callback.onSuccess(result, false));
    }

    /**
     * Removes the stored message; false when it is not stored.
     */
    public boolean deleteMessage(Message message) {
        synchronized (world) {
            return world.messages.removeIf(r -> r.id == message.messageId);
        }
    }

    /**
     * The IM server's side of another member sending now: see the four-argument deliverMessage.
     */
    public void deliverMessage(String sender, Conversation conversation, MessageContent content) {
        deliverMessage(sender, conversation, content, System.currentTimeMillis() + world.serverDeltaTime);
    }

    /**
     * Marks every message of the conversation as read by the connected user.
     */
    public void clearUnreadStatus(Conversation conversation) {
        synchronized (world) {
            world.readTimes.put(world.readKey(userId, conversation), System.currentTimeMillis() + world.serverDeltaTime);
        }
    }

    /**
     * The user on the other side of the connected user's secret chat, or null.
     */
    public String getSecretChatUserId(String targetId) {
        synchronized (world) {
            String[] sides = world.secretChats.get(targetId);
            return sides == null ? null : sides[0].equals(userId) ? sides[1] : sides[0];
        }
    }
}
