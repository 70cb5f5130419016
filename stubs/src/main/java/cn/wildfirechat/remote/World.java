// Stand-in for the IM server behind the IM client library: the in-memory world that ChatManager reads and changes.
package cn.wildfirechat.remote;

import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.model.ChannelInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users, friends, groups and their members, the messages of every conversation, each user's
 * settings and the named locks. Seeded from a JSON file (see {@link ChatManager#loadWorld}).
 */
class World {
    static final String BUNDLED = "/im-world.json";

    static class Record {
        long id;
        long uid;
        Conversation conversation;
        String sender;
        String[] toUsers;
        long serverTime;
        MessagePayload payload;
    }

    static class Lock {
        String owner;
        long expireAt;
    }

    String host = "";
    String backupHost = "";
    int routePort;
    int port;
    long serverDeltaTime;
    boolean enableSecretChat;

    final Map<String, UserInfo> users = new LinkedHashMap<>();
    final Map<String, Set<String>> friends = new HashMap<>();
    final Map<String, GroupInfo> groups = new LinkedHashMap<>();
    final Map<String, Map<String, GroupMember>> members = new HashMap<>();
    final Map<String, ChannelInfo> channels = new LinkedHashMap<>();
    final Map<String, String[]> secretChats = new HashMap<>();
    final List<Record> messages = new ArrayList<>();
    final Map<String, Map<String, String>> settings = new HashMap<>();
    final Map<String, Lock> locks = new HashMap<>();
    final Set<String> friendRequests = new HashSet<>();
    private long lastId;

    synchronized long nextId() {
        return ++lastId;
    }

    static World load(String path) {
        try (InputStream in = path != null ? new FileInputStream(path) : World.class.getResourceAsStream(BUNDLED)) {
            if (in == null) {
                throw new IllegalStateException("IM world data not found: " + BUNDLED);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return parse(new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("IM world data unreadable: " + (path != null ? path : BUNDLED), e);
        }
    }

    private static World parse(JSONObject json) throws JSONException {
        World w = new World();
        w.host = json.optString("host");
        w.backupHost = json.optString("backupHost");
        w.routePort = json.optInt("routePort");
        w.port = json.optInt("port");
        w.serverDeltaTime = json.optLong("serverDeltaTime");
        w.enableSecretChat = json.optBoolean("enableSecretChat");

        JSONArray users = json.optJSONArray("users");
        for (int i = 0; users != null && i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            UserInfo info = new UserInfo(u.getString("uid"));
            info.displayName = u.optString("displayName", info.uid);
            info.portrait = u.optString("portrait", null);
            info.mobile = u.optString("mobile", null);
            w.users.put(info.uid, info);
        }

        JSONArray friends = json.optJSONArray("friends");
        for (int i = 0; friends != null && i < friends.length(); i++) {
            JSONArray pair = friends.getJSONArray(i);
            w.addFriends(pair.getString(0), pair.getString(1));
        }

        JSONArray groups = json.optJSONArray("groups");
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            GroupInfo info = new GroupInfo();
            info.target = g.getString("target");
            info.name = g.optString("name", info.target);
            info.portrait = g.optString("portrait", null);
            info.remark = g.optString("remark", null);
            info.extra = g.optString("extra", null);
            info.mute = g.optInt("mute");
            w.groups.put(info.target, info);
            Map<String, GroupMember> memberMap = new LinkedHashMap<>();
            JSONArray ms = g.optJSONArray("members");
            for (int j = 0; ms != null && j < ms.length(); j++) {
                JSONObject m = ms.getJSONObject(j);
                GroupMember member = new GroupMember();
                member.groupId = info.target;
                member.memberId = m.getString("memberId");
                member.type = GroupMember.GroupMemberType.valueOf(m.optString("type", "Normal"));
                memberMap.put(member.memberId, member);
            }
            w.members.put(info.target, memberMap);
        }

        JSONArray channels = json.optJSONArray("channels");
        for (int i = 0; channels != null && i < channels.length(); i++) {
            JSONObject c = channels.getJSONObject(i);
            ChannelInfo info = new ChannelInfo();
            info.channelId = c.getString("channelId");
            info.name = c.optString("name", info.channelId);
            info.portrait = c.optString("portrait", null);
            w.channels.put(info.channelId, info);
        }

        long now = System.currentTimeMillis();
        JSONArray messages = json.optJSONArray("messages");
        for (int i = 0; messages != null && i < messages.length(); i++) {
            JSONObject m = messages.getJSONObject(i);
            JSONObject c = m.getJSONObject("conversation");
            Record r = new Record();
            r.conversation = new Conversation(Conversation.ConversationType.valueOf(c.getString("type")),
                    c.getString("target"), c.optInt("line"));
            r.sender = m.getString("sender");
            JSONArray to = m.optJSONArray("toUsers");
            if (to != null) {
                r.toUsers = new String[to.length()];
                for (int j = 0; j < to.length(); j++) {
                    r.toUsers[j] = to.getString(j);
                }
            }
            r.serverTime = m.optLong("serverTime", now + w.serverDeltaTime);
            JSONObject p = m.getJSONObject("payload");
            r.payload = new MessagePayload();
            r.payload.type = p.getInt("type");
            r.payload.searchableContent = p.optString("searchableContent", null);
            r.payload.pushContent = p.optString("pushContent", null);
            r.payload.content = p.optString("content", null);
            r.payload.extra = p.optString("extra", null);
            String binary = p.optString("binaryContent", null);
            r.payload.binaryContent = binary == null ? null : Base64.getDecoder().decode(binary);
            r.id = w.nextId();
            r.uid = r.id;
            w.messages.add(r);
        }

        JSONObject settings = json.optJSONObject("settings");
        if (settings != null) {
            for (Iterator<String> it = settings.keys(); it.hasNext(); ) {
                String user = it.next();
                JSONObject scopes = settings.getJSONObject(user);
                for (Iterator<String> si = scopes.keys(); si.hasNext(); ) {
                    String scope = si.next();
                    JSONObject values = scopes.getJSONObject(scope);
                    for (Iterator<String> ki = values.keys(); ki.hasNext(); ) {
                        String key = ki.next();
                        w.setSetting(user, Integer.parseInt(scope), key, values.getString(key));
                    }
                }
            }
        }

        JSONObject locks = json.optJSONObject("locks");
        if (locks != null) {
            for (Iterator<String> it = locks.keys(); it.hasNext(); ) {
                String id = it.next();
                JSONObject l = locks.getJSONObject(id);
                Lock lock = new Lock();
                lock.owner = l.getString("owner");
                lock.expireAt = now + 1000L * l.optLong("seconds", 60);
                w.locks.put(id, lock);
            }
        }
        return w;
    }

    void addFriends(String a, String b) {
        friends.computeIfAbsent(a, k -> new HashSet<>()).add(b);
        friends.computeIfAbsent(b, k -> new HashSet<>()).add(a);
    }

    String getSetting(String user, int scope, String key) {
        Map<String, String> values = settings.get(user);
        return values == null ? null : values.get(scope + "|" + key);
    }

    void setSetting(String user, int scope, String key, String value) {
        settings.computeIfAbsent(user, k -> new HashMap<>()).put(scope + "|" + key, value);
    }

    /**
     * The conversation as user me sees the record, or null when me may not see it: a single or
     * secret chat is seen by its two sides (one opened by createSecretChat under its own target), a group chat by the group's members, and a message
     * with receivers only by those receivers and its sender.
     */
    Conversation viewOf(Record r, String me) {
        if (me == null) {
            return null;
        }
        if (!me.equals(r.sender) && r.toUsers != null && r.toUsers.length > 0) {
            boolean listed = false;
            for (String u : r.toUsers) {
                listed |= me.equals(u);
            }
            if (!listed) {
                return null;
            }
        }
        Conversation c = r.conversation;
        if (c.type == Conversation.ConversationType.Group) {
            Map<String, GroupMember> m = members.get(c.target);
            return m != null && m.containsKey(me) ? c : null;
        }
        String[] sides = secretChats.get(c.target);
        if (c.type == Conversation.ConversationType.SecretChat && sides != null) {
            return me.equals(sides[0]) || me.equals(sides[1]) ? c : null;
        }
        if (me.equals(r.sender)) {
            return c;
        }
        return me.equals(c.target) ? new Conversation(c.type, r.sender, c.line) : null;
    }

    // Conversation screen: when each user last read each conversation.
    final Map<String, Long> readTimes = new HashMap<>();

    String readKey(String user, Conversation c) {
        return user + "|" + c.type + "|" + c.target + "|" + c.line;
    }
}
