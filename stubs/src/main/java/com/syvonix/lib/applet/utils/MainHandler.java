// Stand-in for the mini-program runtime's main-thread handler holder (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private static Handler handler;

    private MainHandler() {
    }

    public static synchronized Handler getHandler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static Handler getInstance() {
        return getHandler();
    }
}
