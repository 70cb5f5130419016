/*
 * Gives a date or time picker's next wheel the children of the item selected on the current wheel.
 */
package com.syvonix.lib.applet.picker.adapter;

import com.syvonix.lib.applet.externallib.picker.LinkagePickerView;
import com.syvonix.lib.applet.picker.model.LinkageItem;

import java.util.List;

/** The next wheel of a date or time picker holds the children of the selected LinkageItem. */
public class DateTimeLinkageAdapter implements LinkagePickerView.LinkageAdapter {
    @Override
    public List<?> getChildren(Object item) {
        // Every item must be a LinkageItem or the cast throws ClassCastException; an item built
        // from text alone gives an empty list.
        return ((LinkageItem) item).getChildren();
    }
}
