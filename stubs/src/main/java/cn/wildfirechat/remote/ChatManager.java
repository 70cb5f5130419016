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

    public void connect(String userId, String token) {
        this.userId = userId;
        notifyConnected();
    }

    public void forceConnect() {
        if (userId != null) {
            notifyConnected();
        }
    }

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
     * No conference (media) server is part of this world, so every request fails.
     */
    public void sendConferenceRequest(long sessionId, String roomId, String request, boolean advanced, String data,
                                      GeneralCallback2 callback) {
        mainHandler.post(() -> {
            if (callback != null) {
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
     * The IM server's side of another member sending: the message from sender to the conversation
     * (as the sender names it) is stored and, when the connected user may see it, handed to the
     * receive listeners.
     */
    public void deliverMessage(String sender, Conversation conversation, MessageContent content) {
        String me = userId;
        World.Record r = new World.Record();
        r.id = world.nextId();
        r.uid = r.id;
        r.conversation = conversation;
        r.sender = sender;
        r.serverTime = System.currentTimeMillis() + world.serverDeltaTime;
        r.payload = content.encode();
        Message m;
        synchronized (world) {
            world.messages.add(r);
            Conversation view = world.viewOf(r, me);
            m = view == null ? null : toMessage(r, view, me);
        }
        if (m != null) {
            List<Message> received = Collections.singletonList(m);
            mainHandler.post(() -> {
                for (OnReceiveMessageListener l : receiveMessageListeners) {
                    l.onReceiveMessage(received, false);
                }
            });
        }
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
