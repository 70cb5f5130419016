// Stand-in for the mini-program runtime's thread check (com.syvonix.lib.applet, not available): throws when called
// off the main thread.
package com.syvonix.lib.applet.modules.barcode;

import android.os.Looper;

public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("must be called on the main thread");
        }
    }
}
