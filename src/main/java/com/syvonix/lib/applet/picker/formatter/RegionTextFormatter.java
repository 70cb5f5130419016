/*
 * Formats region picker entries: each of the three levels shows its name, and anything else shows
 * String.valueOf of it, so null shows as "null".
 */
package com.syvonix.lib.applet.picker.formatter;

import com.syvonix.lib.applet.externallib.wheel.WheelView;
import com.syvonix.lib.applet.picker.model.RegionItem;

/** Shows a province, city or district by its name. */
public class RegionTextFormatter implements WheelView.TextFormatter {
    @Override
    public String formatText(Object item) {
        if (item instanceof RegionItem) {
            return ((RegionItem) item).getName();
        }
        if (item instanceof RegionItem.CityItem) {
            return ((RegionItem.CityItem) item).getName();
        }
        if (item instanceof RegionItem.CityItem.DistrictItem) {
            return ((RegionItem.CityItem.DistrictItem) item).getName();
        }
        return String.valueOf(item);
    }
}
