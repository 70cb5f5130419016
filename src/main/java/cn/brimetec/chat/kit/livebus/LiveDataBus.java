/*
 * Keeps one LiveData per key and wraps every value in an Event. Each Event's id comes from one
 * counter shared by all keys. subscribe remembers the id that is current when it subscribes and
 * lets only later ids through.
 */
package cn.brimetec.chat.kit.livebus;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Dispatches events by name; a subscriber gets only values posted after it subscribed, and values posted off the main thread are moved to it
 */
public class LiveDataBus {
    private static final Map<String, MutableLiveData<Event>> BUS = new HashMap<>();
    private static long sequence;

    /**
     * Synchronized because setValue may reach here from any thread while the HashMap is shared.
     */
    private static synchronized MutableLiveData<Event> channel(String key) {
        MutableLiveData<Event> liveData = BUS.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            BUS.put(key, liveData);
        }
        return liveData;
    }

    public static void subscribe(String key, LifecycleOwner owner, Observer<Object> observer) {
        MutableLiveData<Event> liveData = channel(key);
        Event last = liveData.getValue();
        // LiveData hands a new observer its latest value. Example: a last id of 7 gives since 7,
        // so the replayed 7 is dropped and 8 onward is delivered.
        long since = last == null ? 0 : last.id;
        liveData.observe(owner, event -> {
            if (event.id > since) {
                observer.onChanged(event.value);
            }
        });
    }

    public static void setValue(String key, Object value) {
        Event event;
        synchronized (LiveDataBus.class) {
            event = new Event(++sequence, value);
        }
        // LiveData's setValue must run on the main thread, so other threads use postValue, which
        // delivers there later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel(key).setValue(event);
        } else {
            channel(key).postValue(event);
        }
    }

    private static class Event {
        final long id;
        final Object value;

        Event(long id, Object value) {
            this.id = id;
            this.value = value;
        }
    }
}
