/*
 * Turns HTML message text into plain text with legacy parsing.
 */
package cn.brimetec.chat.kit.utils;

import android.text.Html;
import android.text.TextUtils;

public class WfcTextUtils {
    /**
     * A message digest may carry HTML (tags, entities); the prompt shows its plain text.
     */
    public static String htmlToText(String html) {
        // Null and empty input both return an empty string, so callers never receive null.
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
