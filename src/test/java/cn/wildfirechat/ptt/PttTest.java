/*
 * Tests push-to-talk on a chat world extended with groups built to trigger each refusal: a muted
 * group, a group where u1001 is muted, and one-speaker groups, one of them locked by u1002.
 * signedIn() writes that world to a temp file, loads it and signs in, then registers listeners:
 * every message u1001 sends is collected in sent, and the PTT callback appends start, end and
 * amplitude events. receive() delivers a message from another member with a chosen age, and
 * request() asks to talk and collects the TalkingCallback events. unInit() after each test
 * restores the static PTT flags that tests change.
 */
package cn.wildfirechat.ptt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.app.login.AgreementUtil;
import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.ptt.message.PttAckContent;
import cn.wildfirechat.ptt.message.PttAudioContent;
import cn.wildfirechat.ptt.message.PttPriorityContent;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PttTest extends SignInTestBase {
    /**
     * The main group from the base world, used for incoming talks and granted requests.
     */
    private static final Conversation GROUP = new Conversation(Conversation.ConversationType.Group, "g2001", 0);
    /**
     * A synchronized list, since events may be added from threads other than the test's.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final List<MessageContent> sent = new ArrayList<>();

    /**
     * Builds a group JSON entry. Members are "id" or "id:Type", with Normal as the default type,
     * so "u1002:Owner" gives memberId u1002 and type Owner. mute and extra are stored unchanged;
     * an extra of {"n":1} limits the group to one speaker.
     */
    private static JSONObject group(String id, int mute, String extra, String... members) throws Exception {
        JSONArray ms = new JSONArray();
        for (String m : members) {
            String[] idType = m.split(":");
            ms.put(new JSONObject().put("memberId", idType[0]).put("type", idType.length > 1 ? idType[1] : "Normal"));
        }
        return new JSONObject().put("target", id).put("name", id).put("portrait", "").put("mute", mute).put("extra", extra).put("members", ms);
    }

    /** The signed-in start on a world with groups for each refusal; the IM start initialises PTT. */
    @Before
    public void signedIn() throws Exception {
        // unInit first, so a client left over from another test carries no state into this one.
        PTTClient.getInstance().unInit();
        JSONObject world;
        // The bundled base world is read from the classpath and extended rather than replaced.
        try (InputStream in = ChatManager.class.getResourceAsStream("/im-world.json")) {
            world = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        world.getJSONArray("groups")
                .put(group("gMute", 1, "{}", "u1001", "u1002:Owner"))
                .put(group("gMuted", 0, "{}", "u1001:Muted", "u1002:Owner"))
                .put(group("gOne", 0, "{\"n\":1}", "u1001", "u1002"))
                .put(group("gLocked", 0, "{\"n\":1}", "u1001", "u1002"));
        // A lock keyed by WFPTT_ plus the group id, held by u1002 for 600 seconds, makes gLocked
        // refuse requests with -2.
        world.put("locks", new JSONObject().put("WFPTT_gLocked", new JSONObject().put("owner", "u1002").put("seconds", 600)));
        File file = File.createTempFile("ptt-world", ".json");
        Files.write(file.toPath(), world.toString().getBytes(StandardCharsets.UTF_8));
        ChatManager.loadWorld(file.getPath());
        SharedPreferencesUtils.putBoolean("agreement", true);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1001").putString("token", "tk-1001").commit();
        AgreementUtil.initSDK(app);
        // Keeps only messages whose sender is u1001, so sent holds what this client itself sent.
        ChatManager.Instance().addOnReceiveMessageListener((messages, hasMore) -> {
            for (Message m : messages) {
                if (m.sender.equals("u1001")) {
                    sent.add(m.content);
                }
            }
        });
        // Set here on the test's main thread; the first test shows that setting it from another
        // thread throws IllegalStateException.
        PTTClient.getInstance().setPttCallback(new PttCallback() {
            @Override
            public void didUserStartTalking(Conversation conversation, String userId) {
                events.add("start " + conversation.target + " " + userId);
            }

            @Override
            public void didUserEndTalking(Conversation conversation, String userId) {
                events.add("end " + conversation.target + " " + userId);
            }

            @Override
            public void didReceiveData(Conversation conversation, String userId, String data) {
            }

            @Override
            public void didUserAmplitudeUpdate(Conversation conversation, String userId, int amplitude) {
                events.add("amplitude " + userId);
            }
        });
    }

    @After
    public void unInit() {
        PTTClient.getInstance().unInit();
        // The static flags are restored because tests flip them, and they would otherwise carry
        // into later tests.
        PTTClient.ENABLE_GLOBAL_PTT = true;
        PTTClient.ENABLE_PRIORITY_MODE = false;
    }

    /**
     * Delivers content as if sent by sender, timestamped ageMillis in the past, then idles so the
     * listeners have run.
     */
    private void receive(Conversation conversation, String sender, MessageContent content, long ageMillis) {
        ChatManager.Instance().deliverMessage(sender, conversation, content, System.currentTimeMillis() - ageMillis);
        idle();
    }

    private static PttAudioContent audio() {
        // A fixed 640-byte pattern, 60 at each index divisible by 32 and 1 elsewhere. 640 is the
        // chunk length the sender test expects.
        byte[] frames = new byte[640];
        for (int i = 0; i < frames.length; i++) {
            frames[i] = (byte) (i % 32 == 0 ? 60 : 1);
        }
        return PttAudioContent.fromBytes(frames);
    }

    @Test
    public void incomingTalkIsPlayedUntilThePlayersHostCheck() throws Exception {
        assertEquals(AudioManager.STREAM_MUSIC, PTTClient.getInstance().getPlayStreamType());
        Throwable[] offMain = new Throwable[1];
        Thread worker = new Thread(() -> {
            try {
                PTTClient.getInstance().setPttCallback(null);
            } catch (IllegalStateException e) {
                offMain[0] = e;
            }
        });
        worker.start();
        worker.join();
        assertTrue(offMain[0] != null);
        // A priority message 61 seconds old is ignored, while the same message with age 0 starts a
        // talk.
        receive(GROUP, "u1002", new PttPriorityContent(), 61_000);
        assertTrue(events.isEmpty());

        receive(GROUP, "u1002", new PttPriorityContent(), 0);
        assertEquals(List.of("start g2001 u1002"), events);
        assertEquals(List.of("u1002"), PTTClient.getInstance().getTalkingMembers(GROUP));
        assertEquals(1, PTTClient.getInstance().getTalkingMemberCount(GROUP));

        receive(GROUP, "u1002", audio(), 0);
        await(() -> events.contains("amplitude u1002"));
        // A second chunk within the next 300 ms adds no second amplitude event.
        receive(GROUP, "u1002", audio(), 0);
        Thread.sleep(300);
        assertEquals(1, events.stream().filter("amplitude u1002"::equals).count());

        // An ack from the talker ends the talk and clears the talking members.
        receive(GROUP, "u1002", new PttAckContent(), 0);
        assertTrue(events.contains("end g2001 u1002"));
        assertTrue(PTTClient.getInstance().getTalkingMembers(GROUP).isEmpty());

        // After unInit, incoming priority messages no longer start talks.
        PTTClient.getInstance().unInit();
        receive(GROUP, "u1003", new PttPriorityContent(), 0);
        assertFalse(events.contains("start g2001 u1003"));
    }

    @Test
    public void priorityModePlaysOnlyTheHighestTalker() {
        // u1002's priority 1 outranks u1003's default. Both starts are reported, but only the
        // higher talker's audio produces amplitude, and afterwards no members are listed as
        // talking.
        PTTClient.ENABLE_PRIORITY_MODE = true;
        PttPriorityContent high = new PttPriorityContent();
        high.setPriority(1);
        receive(GROUP, "u1002", high, 0);
        receive(GROUP, "u1003", new PttPriorityContent(), 0);
        assertEquals(List.of("start g2001 u1002", "start g2001 u1003"), events);
        receive(GROUP, "u1003", audio(), 0);
        receive(GROUP, "u1002", audio(), 0);
        await(() -> events.contains("amplitude u1002"));
        assertFalse(events.contains("amplitude u1003"));
        assertTrue(PTTClient.getInstance().getTalkingMembers(GROUP).isEmpty());
    }

    private static void touch(View view, int action) {
        // Dispatches a touch event at (0,0) with the given action to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void holdingThePttButtonTalksUntilTheRecordersHostCheckAndReleaseClosesThePopup() {
        // In the all-muted group the touch is refused with -4, and no popup is left showing.
        Activity muted = start(new Intent(app, ConversationActivity.class)
                .putExtra("conversation", new Conversation(Conversation.ConversationType.Group, "gMute", 0)));
        touch(muted.findViewById(cn.brimetec.chat.kit.R.id.pttImageView), MotionEvent.ACTION_DOWN);
        idle();
        assertEquals("对讲请求失败：-4", toast());
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());

        Activity screen = start(new Intent(app, ConversationActivity.class).putExtra("conversation", GROUP));
        View button = screen.findViewById(cn.brimetec.chat.kit.R.id.pttImageView);
        assertEquals(View.VISIBLE, button.getVisibility());
        RecyclerView bubbles = screen.findViewById(cn.brimetec.chat.kit.R.id.msgRecyclerView);
        // Holding and releasing the button must not add a message bubble, so the count is taken
        // first.
        int shown = bubbles.getAdapter().getItemCount();
        touch(button, MotionEvent.ACTION_DOWN);
        // Holding sends audio, and the popup shows the talking label with a timer starting at
        // 00:0.
        await(() -> sent.stream().anyMatch(c -> c instanceof PttAudioContent));
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(texts(popup.getContentView()).startsWith("正在讲话，松开结束|00:0"));
        // Releasing the button closes the popup at once, before any idle.
        touch(button, MotionEvent.ACTION_UP);
        assertFalse(popup.isShowing());
        idle();
        assertEquals(shown, bubbles.getAdapter().getItemCount());
    }

    /**
     * Records the TalkingCallback outcomes in order and ignores amplitude updates.
     */
    private static class Talk implements TalkingCallback {
        final List<String> seen = Collections.synchronizedList(new ArrayList<>());

        @Override
        public void onAmplitudeUpdate(int amplitude) {
        }

        @Override
        public void onRequestFail(Conversation conversation, int failType) {
            seen.add("fail " + failType);
        }

        @Override
        public SoundMessageContent onCreateSoundMessageContent(String localPath) {
            return null;
        }

        @Override
        public void onStartTalking(Conversation conversation) {
            seen.add("start");
        }

        @Override
        public void onTalkingEnd(Conversation conversation, int endType) {
            seen.add("end " + endType);
        }
    }

    private List<String> request(String target) {
        Talk talk = new Talk();
        // Idles once after the request, so synchronous refusals and the start are already in seen.
        // Callbacks that come later still land in the returned list.
        PTTClient.getInstance().requestTalk(new Conversation(Conversation.ConversationType.Group, target, 0), talk);
        idle();
        return talk.seen;
    }

    @Test
    public void talkRequestsAreRefusedWithTheirCodes() {
        // Codes by case: -8 with global PTT off; -1 for a group unknown to the world, even when
        // enabled for that conversation; -4 for a muted group; -5 for a muted member; -2 for a
        // locked group; -3 for a one-speaker group where someone is talking.
        PTTClient.ENABLE_GLOBAL_PTT = false;
        assertEquals(List.of("fail -8"), request("g2001"));
        PTTClient.getInstance().setEnablePtt(new Conversation(Conversation.ConversationType.Group, "g404", 0), true);
        assertEquals(List.of("fail -1"), request("g404"));
        PTTClient.ENABLE_GLOBAL_PTT = true;
        assertEquals(List.of("fail -4"), request("gMute"));
        assertEquals(List.of("fail -5"), request("gMuted"));
        assertEquals(List.of("fail -2"), request("gLocked"));
        // u1002 starts talking in gOne, which fills its single speaker slot.
        receive(new Conversation(Conversation.ConversationType.Group, "gOne", 0), "u1002", new PttPriorityContent(), 0);
        assertEquals(List.of("fail -3"), request("gOne"));
    }

    @Test
    public void grantedTalkSendsThePriorityAndAChunkThenStopsAtTheRecordersHostCheck() throws Exception {
        // A granted request reports start, sends one priority message and then one 640-byte audio
        // chunk.
        List<String> talk = request("g2001");
        await(() -> sent.stream().anyMatch(c -> c instanceof PttAudioContent));
        idle();
        assertEquals(List.of("start"), talk);
        assertEquals(1, sent.stream().filter(c -> c instanceof PttPriorityContent).count());
        assertEquals(640, ((PttAudioContent) sent.stream().filter(c -> c instanceof PttAudioContent).findFirst().get()).getAudioData().length);
        // The client records the conversation and start time of its own talk, which does not count
        // as a talking member.
        assertEquals("g2001", PTTClient.getInstance().getTalkingConversation().target);
        assertTrue(PTTClient.getInstance().getTalkingStartTime() > 0);
        assertTrue(PTTClient.getInstance().getTalkingMembers(GROUP).isEmpty());

        // After 500 ms still only two messages have been sent. A further request while talking is
        // refused with -6.
        Thread.sleep(500);
        idle();
        assertEquals(2, sent.size());
        assertEquals(List.of("fail -6"), request("g2001"));
        // Releasing sends nothing more and reports no end to the talk callback.
        PTTClient.getInstance().releaseTalking(GROUP);
        Thread.sleep(300);
        later(100);
        assertEquals(2, sent.size());
        assertEquals(List.of("start"), talk);
    }

    @Test
    public void silenceAndGroupLimitsAreStoredForTheConversation() {
        List<String> results = new ArrayList<>();
        GeneralCallback callback = new GeneralCallback() {
            @Override
            public void onSuccess() {
                results.add("ok");
            }

            @Override
            public void onFail(int errorCode) {
                results.add("fail " + errorCode);
            }
        };
        PTTClient ptt = PTTClient.getInstance();
        assertFalse(ptt.isConversationPttSilent(GROUP));
        // Silence is stored as user setting 25 under the key "target-type-line", here
        // "g2001-Group-0", with value 1.
        ptt.setConversationPttSilent(GROUP, true, callback);
        idle();
        assertTrue(ptt.isConversationPttSilent(GROUP));
        assertEquals("1", ChatManager.Instance().getUserSetting(25, "g2001-Group-0"));

        ptt.setConversationMaxSpeakTime(GROUP, 30, callback);
        idle();
        ptt.setConversationMaxSpeakerCount(GROUP, 2, callback);
        idle();
        ptt.setSaveVoiceMessage(GROUP, false, callback);
        idle();
        assertEquals(30, ptt.getMaxSpeakTime(GROUP));
        assertEquals(2, ptt.getMaxSpeakCount(GROUP));
        assertFalse(ptt.isSaveVoiceMessage(GROUP));
        // The three limits are written into the group's extra JSON as t, n and s.
        assertEquals("{\"t\":30,\"n\":2,\"s\":false}", ChatManager.Instance().getGroupInfo("g2001", false).extra);

        Conversation single = new Conversation(Conversation.ConversationType.Single, "u1002", 0);
        // For a single chat the limit call fails with -1; the four earlier calls all succeeded.
        ptt.setConversationMaxSpeakTime(single, 30, callback);
        assertEquals(List.of("ok", "ok", "ok", "ok", "fail -1"), results);
        assertNull(ptt.getTalkingConversation());
    }
}
