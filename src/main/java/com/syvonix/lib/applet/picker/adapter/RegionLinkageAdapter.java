/*
 * Tells the region picker what the next wheel holds after an item is selected.
 */
package com.syvonix.lib.applet.picker.adapter;

import com.syvonix.lib.applet.externallib.picker.LinkagePickerView;
import com.syvonix.lib.applet.picker.model.RegionItem;

import java.util.List;

/** A province's wheel is followed by its cities, a city's by its districts. */
public class RegionLinkageAdapter implements LinkagePickerView.LinkageAdapter {
    @Override
    public List<?> getChildren(Object item) {
        if (item instanceof RegionItem) {
            return ((RegionItem) item).getCities();
        }
        // A district, or any other object including null, gives null.
        return item instanceof RegionItem.CityItem ? ((RegionItem.CityItem) item).getDistricts() : null;
    }
}
