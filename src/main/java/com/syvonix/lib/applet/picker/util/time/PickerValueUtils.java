/*
 * Reads the leading digits of a wheel value as its index.
 */
package com.syvonix.lib.applet.picker.util.time;

/** Turns a time value such as "09" or "09时" into its wheel position. */
public final class PickerValueUtils {
    private PickerValueUtils() {
    }

    /** The number the value starts with, or 0 when it starts with none. */
    public static int getPosition(String value) {
        int i = 0;
        // Counts the leading digits: "09时" gives 9, while "时" and null give 0. More digits than an
        // int holds make parseInt throw NumberFormatException.
        while (value != null && i < value.length() && Character.isDigit(value.charAt(i))) {
            i++;
        }
        return i == 0 ? 0 : Integer.parseInt(value.substring(0, i));
    }
}
