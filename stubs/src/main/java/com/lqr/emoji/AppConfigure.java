// Stand-in for the emoji panel library's AppConfigure (com.lqr.emoji): keeps the application
// context that the app hands it at start and that other classes read back.
package com.lqr.emoji;

import android.content.Context;

public class AppConfigure {
    private static Context context;

    public static void configure(Context context) {
        AppConfigure.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getApplicationContext() {
        return context;
    }
}
