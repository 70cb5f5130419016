/*
 * Builds a childless LinkageItem from text. Because LinkageItem compares by text alone, the result
 * equals the wheel item with the same text. The Context is not used.
 */
package com.syvonix.lib.applet.feature.ui.picker.item.factory;

import android.content.Context;

import com.syvonix.lib.applet.picker.model.LinkageItem;

/** Makes the item that a picker's wheel shows for a value, to find it among the wheel's items. */
public final class PickerItemFactory {
    private PickerItemFactory() {
    }

    public static LinkageItem create(Context context, String text) {
        return new LinkageItem(text);
    }
}
