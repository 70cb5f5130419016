// Stand-in for the Bugly crash reporting SDK (Tencent): a plain stand-in that logs that reporting
// was set up and sends nothing anywhere.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    /**
     * Only logs here; the Bugly SDK installs crash handlers and uploads the reports.
     */
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.d("CrashReport", "crash reporting set up for " + appId);
    }

    public static void closeNativeReport() {
    }
}
