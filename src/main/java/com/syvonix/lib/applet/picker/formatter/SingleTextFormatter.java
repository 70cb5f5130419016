/*
 * Base formatter for LinkageItem wheels, extended by the date, time and linkage formatters;
 * anything that is not a LinkageItem shows as String.valueOf of it.
 */
package com.syvonix.lib.applet.picker.formatter;

import com.syvonix.lib.applet.externallib.wheel.WheelView;
import com.syvonix.lib.applet.picker.model.LinkageItem;

/** Shows a LinkageItem by its text. */
public class SingleTextFormatter implements WheelView.TextFormatter {
    @Override
    public String formatText(Object item) {
        return item instanceof LinkageItem ? ((LinkageItem) item).getText() : String.valueOf(item);
    }
}
