/*
 * Adds nothing to SingleTextFormatter, so items still show by their text; the constructor's
 * Context is not used.
 */
package com.syvonix.lib.applet.feature.ui.picker.formatter;

import android.content.Context;

import com.syvonix.lib.applet.picker.formatter.SingleTextFormatter;

/** The date picker's formatter: shows a LinkageItem by its text, whose units the item already holds. */
public class LinkageTextFormatter extends SingleTextFormatter {
    public LinkageTextFormatter(Context context) {
    }
}
