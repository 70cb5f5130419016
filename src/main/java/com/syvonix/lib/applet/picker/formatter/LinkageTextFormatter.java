package com.syvonix.lib.applet.picker.formatter;

import android.content.Context;

/** The date picker's formatter: shows a LinkageItem by its text, whose units the item already holds. */
public class LinkageTextFormatter extends SingleTextFormatter {
    public LinkageTextFormatter(Context context) {
    }
}
