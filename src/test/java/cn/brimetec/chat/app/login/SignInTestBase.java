/*
 * Base class for Robolectric sign-in tests. Before each test it starts a fresh AppServer and
 * stores its base URL in the "app.server" system property. Screens start through start, which
 * keeps their controllers and drives pause, stop, restart, resume and destroy by hand the way the
 * system would. idle runs the main looper and then completes those lifecycles, and the await
 * helpers poll conditions while moving the looper clock on. loginScreen and signIn chain these
 * helpers to walk the app from its launcher as a user does.
 */
package cn.brimetec.chat.app.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;


import cn.brimetec.chat.app.main.TwoLevelActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.cyrovia.im.R;
import com.afollestad.materialdialogs.MaterialDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

@RunWith(RobolectricTestRunner.class)
public abstract class SignInTestBase {
    protected AppServer server;
    protected Application app;
    /**
     * controllers holds every screen started, oldest first. paused and stopped hold the
     * controllers that start paused or stopped itself, so idle knows which lifecycle steps remain.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> paused = new HashSet<>();
    private final Set<ActivityController<? extends Activity>> stopped = new HashSet<>();

    @Before
    public void startServer() throws Exception {
        server = new AppServer().start(0);
        System.setProperty("app.server", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        // Every screen still alive is finished. idle then destroys them before the server stops
        // and the properties set by the tests are cleared.
        for (ActivityController<? extends Activity> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.get().finish();
            }
        }
        idle();
        server.stop();
        System.clearProperty("app.server");
        System.clearProperty("camera.image");
    }

    protected Activity start(Intent intent) {
        try {
            // The activity class comes from the intent's component. A class that cannot be found
            // fails the test through the AssertionError below.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            int clearTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            ActivityController<? extends Activity> below = top();
            // When NEW_TASK and CLEAR_TASK are both set, every started screen is finished and
            // destroyed first, and nothing is left below to pause.
            if ((intent.getFlags() & clearTask) == clearTask) {
                controllers.forEach(c -> c.get().finish());
                idle();
                below = null;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            if (below != null) {
                below.pause();
                paused.add(below);
                // The screen below is paused, and it is also stopped unless the new screen's theme
                // is translucent. A translucent screen leaves the one below visible, so that
                // screen is only paused.
                TypedArray theme = controller.get().getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
                if (!theme.getBoolean(0, false)) {
                    below.stop();
                    stopped.add(below);
                }
                theme.recycle();
            }
            controllers.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected Activity launcher() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** From the launcher through the agreement dialog to the login screen, as a new user goes. */
    protected LoginActivity loginScreen() {
        launcher();
        // Fails unless the agreement dialog is the latest dialog and is showing.
        click(latestDialog(), R.id.btn_dialog_agreement_agree);
        return (LoginActivity) start(awaitStarted(LoginActivity.class));
    }

    /** Signs in by password from the launcher, as a user does; returns the main screen. */
    protected TwoLevelActivity signIn(String mobile, String password) {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.phoneNumberEditText)).setText(mobile);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.loginButton);
        // The main screen opens only once the login has been answered, which awaitStarted waits
        // for.
        return (TwoLevelActivity) start(awaitStarted(TwoLevelActivity.class));
    }

    /** Runs what is due on the main thread; finished screens are then destroyed, as Android does. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean destroyed = false;
        for (ActivityController<? extends Activity> controller : controllers) {
            if (controller.get().isFinishing() && !controller.get().isDestroyed()) {
                // Screens the test already paused or stopped skip those steps, and the sets forget
                // them as they are destroyed.
                if (!paused.remove(controller)) {
                    controller.pause();
                }
                if (!stopped.remove(controller)) {
                    controller.stop();
                }
                controller.destroy();
                destroyed = true;
            }
        }
        ActivityController<? extends Activity> top = top();
        // After a destroy, the new top comes back if start paused it. It is restarted only if it
        // was also stopped, then resumed. The looper runs again for whatever resuming posted.
        if (destroyed && top != null && paused.remove(top)) {
            if (stopped.remove(top)) {
                top.restart();
            }
            top.resume();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The screen on top: the last started one that is not finishing. */
    private ActivityController<? extends Activity> top() {
        // Scans from the newest screen down, so finishing screens are passed over.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            if (!controllers.get(i).get().isFinishing()) {
                return controllers.get(i);
            }
        }
        return null;
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // Plain toast text wins. A toast with a custom view is read from the texts of its views
        // with the separators removed, so views showing "Saved" and "OK" give "SavedOK".
        return text != null || toast == null || toast.getView() == null ? text : texts(toast.getView()).replace("|", "");
    }

    protected void later(long millis) {
        // Moves the looper clock by millis and runs whatever falls due, then finishes any
        // lifecycles that result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idle();
    }

    /**
     * Waits for a download to end. FileDownloader asks Android to start its download service (in this
     * process, per assets/filedownloader.properties); Robolectric records that request, so the test
     * starts the service as the system would.
     */
    protected void awaitDownload(BooleanSupplier done) {
        await(() -> {
            // Each poll starts the next requested service, if any, then moves the clock 50 ms.
            Intent service = shadowOf(app).getNextStartedService();
            if (service != null) {
                Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);
            }
            later(50);
            return done.getAsBoolean();
        });
    }

    protected void await(BooleanSupplier condition) {
        // Polls for up to 10 s of real time, running the looper and sleeping 10 ms between tries.
        // The condition is checked first, so one that is already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits, moving the clock on as the screens' delays need, for the next started screen; checks its class. */
    protected Intent awaitStarted(Class<?> expected) {
        // A one-element array lets the lambda hand the found intent out.
        Intent[] next = new Intent[1];
        await(() -> {
            // Each poll moves the clock 500 ms, so a screen started after a delay falls due.
            later(500);
            return (next[0] = shadowOf(app).getNextStartedActivity()) != null;
        });
        // A different screen starting fails here.
        org.junit.Assert.assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails unless a dialog has been shown and is still showing.
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    protected void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void positive(Dialog dialog) {
        ((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
    }

    /**
     * Walks the views depth first and appends each TextView's text followed by '|'; other views
     * add only their children's texts.
     */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /** Once the list has settled, drags it up with a finger past its last row and lets go; the pull-up then runs its course. */
    protected void scrollToEnd(View list) {
        // Starts 1 px above the list's bottom edge at its horizontal centre. It makes 400 moves of
        // 20 px, 16 ms apart, so the finger travels 8000 px up over 6.4 s and lifts 200 ms after
        // the last move.
        later(1000);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float y = at[1] + list.getHeight() - 1;
        long time = SystemClock.uptimeMillis();
        int moves = 400;
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= moves; i++) {
            list.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 20, 0));
        }
        list.getRootView().dispatchTouchEvent(MotionEvent.obtain(time, time + moves * 16 + 200, MotionEvent.ACTION_UP, x, y - moves * 20, 0));
        later(1000);
    }

    /** Points the camera stand-in at a QR code image of the text. */
    protected static void cameraSees(String text) {
        try {
            // The image file is deleted when the JVM exits, and stopServer clears the
            // "camera.image" property.
            File file = File.createTempFile("qrcode", ".png");
            file.deleteOnExit();
            Files.write(file.toPath(), AppServer.qrPng(text));
            System.setProperty("camera.image", file.getPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A returning user: the terms accepted and u1001 signed in, so the launcher opens the main screen. */
    protected void returningUser() {
        cn.wildfirechat.remote.ChatManager.loadWorld(null);
        cn.brimetec.chat.kit.utils.SharedPreferencesUtils.putBoolean("agreement", true);
        cn.brimetec.chat.kit.utils.SharedPreferencesUtils.putInt("agreementVersion", 1);
        // commit writes synchronously, so the id and token are stored before the launcher starts.
        app.getSharedPreferences("config", android.content.Context.MODE_PRIVATE).edit()
                .putString("id", "u1001").putString("token", "tk-1001").commit();
    }
}
