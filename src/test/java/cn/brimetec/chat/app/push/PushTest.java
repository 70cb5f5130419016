/*
 * Drives the app's push entry points for a signed-in test app. IM push messages and raw JSON push
 * data should wake the client service and play the announcement file they name. Duplicate ids,
 * empty payloads and malformed payloads produce no sound. Each push is followed by idle(), so
 * service starts and playback are visible to the assertions. Sounds are captured through the
 * MediaPlayer shadow's info provider.
 */
package cn.brimetec.chat.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.brimetec.chat.app.login.SignInTestBase;
import cn.wildfirechat.client.ClientService;
import cn.wildfirechat.push.AndroidPushMessage;
import cn.wildfirechat.push.PushService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PushTest extends SignInTestBase {
    private final List<DataSource> played = new ArrayList<>();

    @Before
    public void recordPlayedSounds() {
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
    }

    /**
     * Fills an IM push message from the three fields, hands it to PushService, then runs queued
     * main-thread work.
     */
    private void push(int cntType, long messageId, String pushData) {
        AndroidPushMessage message = new AndroidPushMessage();
        message.cntType = cntType;
        message.messageId = messageId;
        message.pushData = pushData;
        PushService.didReceiveIMPushMessage(app, message, 1);
        idle();
    }

    /** Whether the IM client service was started since the last call. */
    private boolean woke() {
        boolean woke = false;
        // Drains every queued started-service intent, so the next call sees only later starts.
        // Returns true if any drained intent targeted ClientService.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            woke |= ClientService.class.getName().equals(i.getComponent().getClassName());
        }
        return woke;
    }

    @Test
    public void pushWakesTheImAndPlaysTheAnnouncementItNames() {
        push(1001, 1, "{\"sound\":\"default.wav\"}");
        assertTrue(woke());
        assertEquals(1, played.size());
        // A named sound resolves to a file of that name under the app's external "broadcast" files
        // directory.
        assertEquals(DataSource.toDataSource(new File(app.getExternalFilesDir("broadcast"), "default.wav").getAbsolutePath()), played.get(0));

        PushService.didReceivePushMessageData(app, "{\"cntType\":14,\"messageId\":2}");
        idle();
        assertTrue(woke());
        assertEquals(2, played.size());

        PushService.didReceivePushMessageData(app, "{not json");
        idle();
        assertFalse(woke());
        assertEquals(2, played.size());
    }

    @Test
    public void sameIdIsSuppressedWithinTheWindowAndAnEmpty1001DoesNotCount() {
        // Id 9 with an empty pushData plays nothing and is not remembered, so the same id with
        // "{}" still plays. After that, id 9 stays suppressed even under type 14, while id 10
        // plays.
        push(1001, 9, "");
        assertEquals(0, played.size());
        push(1001, 9, "{}");
        assertEquals(1, played.size());
        push(14, 9, "{}");
        assertEquals(1, played.size());
        push(14, 10, "{}");
        assertEquals(2, played.size());
    }

    @Test
    public void payloadChecks() {
        server.addSound("welcome", "default.wav");
        push(1, 20, "{}");
        push(1001, 21, "[1]");
        push(1001, 22, "{\"sound\":\"missing.wav\"}");
        push(1001, 24, "{\"key\":\"unknown\"}");
        // Of the four pushes above, exactly one reaches the server, and none of them plays a
        // sound. Only the known key that follows resolves to the registered file.
        await(() -> server.requests().size() == 1);
        assertEquals(0, played.size());
        push(1001, 25, "{\"key\":\"welcome\"}");
        await(() -> played.size() == 1);
        assertEquals(DataSource.toDataSource(new File(app.getExternalFilesDir("broadcast"), "default.wav").getAbsolutePath()), played.get(0));
    }
}
