/*
 * Gives map tests an applet screen whose host records every page event name and its JSON
 * parameters in two parallel lists, plus helpers to fetch the last event of a name, build a
 * marker, run the main looper and tap a view.
 */
package com.syvonix.mop.plugins.maps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.syvonix.mop.plugins.maps.map.model.Marker;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The applet runtime's side of the map tests: its applet screen, and the page events its host hears. */
public abstract class MapHostTest {
    /**
     * Grows together with eventParams, so the same index gives an event's name and its parameters.
     */
    protected final List<String> events = new ArrayList<>();
    protected final List<JSONObject> eventParams = new ArrayList<>();

    /** The applet screen, whose host keeps every page event it is sent. */
    protected FinAppHomeActivity appletScreen() {
        // setup() takes the activity through create, start and resume, so its host exists before
        // the listener is set.
        FinAppHomeActivity activity = Robolectric.buildActivity(FinAppHomeActivity.class).setup().get();
        activity.getAppletHost().setPageEventListener((name, params) -> {
            events.add(name);
            eventParams.add(params);
            // The listener is a Kotlin function type, so the Java lambda must return Unit.
            return Unit.INSTANCE;
        });
        return activity;
    }

    /** The host's page event with this name, the last one sent. */
    protected JSONObject event(String name) {
        // lastIndexOf picks the most recent event of that name; the failure message lists every
        // event received.
        int i = events.lastIndexOf(name);
        assertTrue(name + " in " + events, i >= 0);
        return eventParams.get(i);
    }

    protected static Marker marker(long id, double latitude, double longitude, boolean joinCluster) {
        // Only id, position and joinCluster are set; every other field is null, zero or false.
        return new Marker(id, latitude, longitude, null, null, 0f, null, null, null, null, null, null, null, false, joinCluster, null);
    }

    protected static void idle() {
        // Two seconds of main looper time runs the map's posted updates and camera moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A finger down and up at (x, y) on the map's view. */
    protected static void tap(View view, float x, float y) {
        // Down and up share one timestamp so the pair reads as a tap, not a long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
