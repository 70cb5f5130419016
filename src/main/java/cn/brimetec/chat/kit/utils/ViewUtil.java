/*
 * Its density comes from Resources.getSystem(), so no Context is needed; at density 2.75, 10 dp
 * rounds from 27.5 to 28 px.
 */
package cn.brimetec.chat.kit.utils;

import android.content.res.Resources;

public class ViewUtil {
    /**
     * Converts dp to whole pixels at the screen's density.
     */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
