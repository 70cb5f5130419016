/*
 * Exercises the conference screens and the app service provider against conferences registered on
 * the server. signedIn() signs u1001 in through stored config and SDK init, then registers a
 * password-protected room owned by u1002. scanned() opens the info screen as a scanned link would
 * and waits until it either enables joining or finishes, and most tests branch from that point.
 * Further tests cover joining and the signalling it sends, the more sheet, recordings, an attached
 * USB camera, and the provider calls, whose callback values answer() collects synchronously.
 */
package cn.wildfirechat.avenginekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.hardware.usb.IUsbSerialReader;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.brimetec.chat.app.login.AgreementUtil;
import cn.brimetec.chat.app.login.SignInTestBase;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.voip.conference.ConferenceInfoActivity;
import cn.brimetec.chat.kit.voip.conference.ConferenceRecordActivity;
import cn.brimetec.chat.kit.AppServiceProvider;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GeneralCallback2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

public class ConferenceTest extends SignInTestBase {
    /**
     * Conference id used throughout. It also appears in the record URL and player title checked
     * later.
     */
    private static final String ROOM = "888888";
    /**
     * Start time in epoch seconds. Conferences end START + 3600 or START + 60, so start and end
     * fall on the same day, which the date texts check.
     */
    private static final long START = 1765785600L; // 2025-12-15 08:00 UTC
    @Before
    public void signedIn() {
        ChatManager.loadWorld(null);
        // Signs in without the login screen: the agreement flag and the stored id and token are in
        // place before initSDK is called.
        SharedPreferencesUtils.putBoolean("agreement", true);
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("id", "u1001").putString("token", "tk-1001").commit();
        AgreementUtil.initSDK(app);
        // The room has password 4321, owner u1002, and lasts one hour from START. Every
        // scanned(ROOM, "4321") below depends on it.
        server.addConference(ROOM, "周会", "4321", "u1002", START, START + 3600);
    }

    /** The conference screen as a scanned "wildfirechat://conference/ID?pwd=" link opens it. */
    private Activity scanned(String id, String password) {
        // Waits for one of two outcomes: the join button enabled after a successful query, or the
        // screen finishing after an error. The caller can then check either.
        Intent intent = new Intent(app, ConferenceInfoActivity.class).putExtra("conferenceId", id).putExtra("password", password);
        Activity info = start(intent);
        await(() -> info.findViewById(R.id.joinConferenceBtn).isEnabled() || info.isFinishing());
        return info;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Each poll first advances scheduled work by 100 ms, for conditions that depend on delayed
     * tasks and not only on queued ones.
     */
    private void awaitLater(java.util.function.BooleanSupplier condition) {
        await(() -> {
            later(100);
            return condition.getAsBoolean();
        });
    }

    @Test
    public void scannedConferenceShowsItsInfoOrTheServersMessage() {
        Activity info = scanned(ROOM, "4321");
        assertEquals("周会", text(info, R.id.titleTextView));
        assertEquals("会议号：" + ROOM, text(info, R.id.callIdTextView));
        assertEquals("发起人：李四", text(info, R.id.ownerTextView));
        // Only the date prefix is checked; the time part depends on the zone in which START is
        // formatted.
        assertTrue(text(info, R.id.startDateTimeTextView).startsWith("开始时间：2025-12-15"));
        assertTrue(text(info, R.id.endDateTimeTextView).startsWith("结束时间：2025-12-15"));

        // A wrong password and an unknown id both finish the screen, each showing the server's
        // message as a toast.
        assertTrue(scanned(ROOM, "0000").isFinishing());
        assertEquals("会议密码错误", toast());
        assertTrue(scanned("404", "").isFinishing());
        assertEquals("会议不存在", toast());
    }

    @Test
    public void joinSubscribesToThePublishersFeedAndStopsAtTheLicenceCheck() {
        Activity info = scanned(ROOM, "4321");
        info.findViewById(R.id.joinConferenceBtn).performClick();
        // The session exists right after the click. With the video switch left off, it has audio
        // and no video.
        AVEngineKit.CallSession session = AVEngineKit.Instance().getCurrentSession();
        assertTrue(session.peerConnectionParameters.enableAudio);
        assertFalse(session.peerConnectionParameters.enableVideo);
        // Signalling requests are recorded as strings that start with the room id and a request
        // kind, followed by JSON.
        List<String> sent = ChatManager.Instance().conferenceRequests;
        // Waits for the answer to the start request. The subscription to the owner's feed is then
        // expected to carry the room password as pin.
        awaitLater(() -> sent.stream().anyMatch(r -> r.startsWith(ROOM + " message ") && r.contains("\"request\":\"start\"") && r.contains("\"type\":\"answer\"")));
        assertTrue(sent.stream().anyMatch(r -> r.startsWith(ROOM + " join_sub ") && r.contains("\"feed\":\"u1002\"") && r.contains("\"pin\":\"4321\"")));
        // Both checks read the peer connection log: feed u1002 reports CONNECTED, yet the session
        // state stays Connecting.
        awaitLater(() -> ShadowLog.getLogsForTag("PCRTCClient").stream().anyMatch(l -> l.msg.startsWith("Connected:")));
        assertTrue(ShadowLog.getLogsForTag("PCRTCClient").stream().anyMatch(l -> l.msg.startsWith("IceConnectionState: u1002 CONNECTED")));
        assertEquals(AVEngineKit.CallState.Connecting, session.state);
    }

    private Dialog more(Activity info) {
        // Clicks the overflow item and returns the dialog it shows. Each call builds a new sheet,
        // so the button text reflects the current favourite state.
        shadowOf(info).clickMenuItem(R.id.conference_more);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void sheetFavouritesForOthersAndDestroysForTheOwner() {
        Activity info = scanned(ROOM, "4321");
        Dialog sheet = more(info);
        assertEquals("收藏", text(sheet, R.id.dialog_button));
        sheet.findViewById(R.id.dialog_button).performClick();
        // After favouriting, a freshly opened sheet offers to unfavourite.
        awaitLater(() -> "收藏成功".equals(toast()));
        assertEquals("取消收藏", text(more(info), R.id.dialog_button));
        more(info).findViewById(R.id.dialog_button).performClick();
        awaitLater(() -> "已取消收藏".equals(toast()));

        // A second conference, owned by the signed-in user and without a password, gets a destroy
        // button. Destroying finishes the screen and removes the conference from the server.
        server.addConference("999999", "我的会议", "", "u1001", START, START + 60);
        Activity own = scanned("999999", "");
        Dialog ownSheet = more(own);
        assertEquals("销毁", text(ownSheet, R.id.dialog_button));
        ownSheet.findViewById(R.id.dialog_button).performClick();
        awaitLater(own::isFinishing);
        assertEquals("销毁会议成功", toast());
        assertNull(server.conference("999999"));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void recordingIsGeneratedOnceRecordedAndPlaysWithItsTitle() {
        List<DataSource> played = new ArrayList<>();
        // Records every data source given to a MediaPlayer and reports a 1000 ms duration, so the
        // test can count playbacks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        Activity info = scanned(ROOM, "4321");
        // The record menu item becomes visible once the switch-setting query has answered.
        awaitLater(() -> shadowOf(info).getOptionsMenu().findItem(R.id.conference_record).isVisible());
        shadowOf(info).clickMenuItem(R.id.conference_record);
        // While the server has recording off, the item only shows a toast.
        awaitLater(() -> "会议未开启录制".equals(toast()));

        // Marking the room as recorded makes the same item open the record player, with a URL that
        // carries the start date and the room id.
        server.conference(ROOM).put("recording", true);
        shadowOf(info).clickMenuItem(R.id.conference_record);
        Intent record = awaitStarted(ConferenceRecordActivity.class);
        String url = "https://records.example/2025/12/15/888888.mp4";
        assertEquals(url, record.getStringExtra("conferenceRecordUrl"));
        Activity player = start(record);
        // The player title joins the formatted start date and the room id, and exactly one media
        // source was played.
        assertTrue(texts(player.getWindow().getDecorView()).contains("2025年12月15日  ID:888888号 会议回看"));
        assertEquals(1, played.size());

        // With record visibility off, a second screen sends its own switch query, the second one
        // overall. The extra 500 ms lets its result apply before the item is checked as hidden.
        server.setConferenceRecordVisible(false);
        Activity hidden = scanned(ROOM, "4321");
        awaitLater(() -> server.requests().stream().filter(p -> p.endsWith("/queryConferenceSwitchSetting")).count() == 2);
        later(500);
        assertFalse(shadowOf(hidden).getOptionsMenu().findItem(R.id.conference_record).isVisible());
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(l -> out.add(l.msg));
        return out;
    }

    @Test
    public void joiningWithVideoOpensTheAttachedUsbCameraUntilItOffersNoSizes() {
        // A USB device of the video interface class is added with permission granted, so the
        // capturer sees a camera attached.
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x046d, 0x0825, UsbConstants.USB_CLASS_VIDEO, 0, 0,
                "USB", "Camera", "1.0", new UsbConfiguration[0], "1", false, false, false, false, true).build(new IUsbSerialReader.Default());
        shadowOf(app.getSystemService(UsbManager.class)).addOrUpdateUsbDevice(camera, true);
        Activity info = scanned(ROOM, "4321");
        ((CompoundButton) info.findViewById(R.id.videoSwitch)).setChecked(true);
        info.findViewById(R.id.joinConferenceBtn).performClick();
        String noSizes = "supported size is empty, can not start preview";
        // Expected capturer log: attach and connect, a preview that fails for lack of sizes, a
        // capture request at 1280x720 and 30 fps, then the same failure again.
        assertEquals(List.of("onAttach", "onConnect", noSizes, "startCapture 1280 720 30", noSizes), logs("UVCCameraCapturer"));

        // Ending the call stops and disposes the capturer, logged as entries 5 and 6 after the
        // first five.
        AVEngineKit.Instance().getCurrentSession().endCall(AVEngineKit.CallEndReason.SignalError);
        assertEquals(List.of("stopCapture", "dispose"), logs("UVCCameraCapturer").subList(5, 7));
    }

    /** Runs a provider call and waits for the value its callback hands over. */
    private <T> T answer(java.util.function.Consumer<java.util.function.Consumer<T>> call) {
        List<T> got = new ArrayList<>();
        call.accept(got::add);
        await(() -> !got.isEmpty());
        return got.get(0);
    }

    /**
     * Adapts a string callback. Success passes the result and failure passes "fail " plus the
     * code, so both can be compared as strings.
     */
    private static GeneralCallback2 ids(java.util.function.Consumer<String> out) {
        return new GeneralCallback2() {
            @Override
            public void onSuccess(String result) {
                out.accept(result);
            }

            @Override
            public void onFail(int errorCode) {
                out.accept("fail " + errorCode);
            }
        };
    }

    /**
     * The same for calls without a result: success becomes "ok".
     */
    private static GeneralCallback done(java.util.function.Consumer<String> out) {
        return new GeneralCallback() {
            @Override
            public void onSuccess() {
                out.accept("ok");
            }

            @Override
            public void onFail(int errorCode) {
                out.accept("fail " + errorCode);
            }
        };
    }

    @Test
    public void providerCallsKeepTheServersConferences() {
        AppServiceProvider provider = WfcUIKit.getWfcUIKit().getAppServiceProvider();
        // The private conference id is six digits, and a second request returns the same id.
        String privateId = this.<String>answer(out -> provider.getMyPrivateConferenceId(ids(out)));
        assertTrue(privateId.matches("\\d{6}"));
        assertEquals(privateId, this.<String>answer(out -> provider.getMyPrivateConferenceId(ids(out))));

        ConferenceInfo created = new ConferenceInfo();
        created.conferenceTitle = "例会";
        created.owner = "u1001";
        created.startTime = START;
        String id = this.<String>answer(out -> provider.createConference(created, ids(out)));
        // The returned id is stored on the info before updating, so the update targets the
        // conference just created.
        created.conferenceId = id;
        created.conferenceTitle = "改期例会";
        assertEquals("ok", this.<String>answer(out -> provider.updateConference(created, done(out))));
        // The query passes null as password. Its failure branch does nothing, so a failure leaves
        // answer waiting with no value.
        ConferenceInfo queried = answer(out -> provider.queryConferenceInfo(id, null, new AppServiceProvider.QueryConferenceInfoCallback() {
            @Override
            public void onSuccess(ConferenceInfo info) {
                out.accept(info);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        }));
        assertEquals("改期例会", queried.conferenceTitle);
        assertEquals(START, queried.startTime);

        assertEquals("ok", this.<String>answer(out -> provider.recordConference(id, true, done(out))));
        assertEquals("ok", this.<String>answer(out -> provider.setConferenceFocusUserId(id, "u1002", done(out))));
        // The recording and focus calls are checked in the server's stored map for the conference.
        assertEquals(true, server.conference(id).get("recording"));
        assertEquals("u1002", server.conference(id).get("focus"));

        assertEquals("ok", this.<String>answer(out -> provider.favConference(id, done(out))));
        List<ConferenceInfo> favs = answer(out -> provider.getFavConferences(new AppServiceProvider.FavConferenceCallback() {
            @Override
            public void onSuccess(List<ConferenceInfo> infos) {
                out.accept(infos);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        }));
        assertEquals(List.of("改期例会"), favs.stream().map(c -> c.conferenceTitle).collect(java.util.stream.Collectors.toList()));
        // Favouriting an unknown id fails with code 16.
        assertEquals("fail 16", this.<String>answer(out -> provider.favConference("404", done(out))));
    }
}
