/*
 * Checks that the notification listener reacts only to notifications posted by the app's own
 * package. Any such notification starts the IM client service, but only one whose payload parses
 * as a push also plays a sound. The helper builds a StatusBarNotification carrying the payload
 * bytes. Robolectric's MediaPlayer shadow records every data source it is asked to load, so the
 * size of played counts sounds.
 */
package cn.brimetec.chat.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import cn.wildfirechat.client.ClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationListenerServiceTest {

    /**
     * Builds a notification on the "mipush_channel" channel with the payload bytes under the
     * "mipush_payload" extra, which this test relies on. The package name serves as both the
     * posting and the op package.
     */
    private static StatusBarNotification posted(String pkg, String payload) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "mipush_channel").build();
        notification.extras.putByteArray("mipush_payload", payload.getBytes());
        return new StatusBarNotification(pkg, pkg, 1, null, 0, 0, notification, Process.myUserHandle(), null, 0);
    }

    @Test
    public void ownPushNotificationWakesTheImAndReachesTheAppsPushHandler() {
        Application app = RuntimeEnvironment.getApplication();
        List<DataSource> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        PushNotificationListenerService service = Robolectric.setupService(PushNotificationListenerService.class);
        String broadcast = "{\"cntType\":14,\"messageId\":7,\"pushData\":\"{}\"}";

        service.onNotificationPosted(posted("com.example.other", broadcast));
        assertNull(shadowOf(app).getNextStartedService());

        // A non-JSON payload from the app's own package still wakes the client service but plays
        // nothing, so waking does not depend on the payload being valid.
        service.onNotificationPosted(posted(app.getPackageName(), "not a push"));
        assertEquals(ClientService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(0, played.size());

        service.onNotificationPosted(posted(app.getPackageName(), broadcast));
        assertEquals(ClientService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, played.size());
    }
}
