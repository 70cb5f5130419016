package com.syvonix.lib.applet.picker.formatter;

/** The date and time picker's formatter: shows a LinkageItem by its text. */
public class DateTimeTextFormatter extends SingleTextFormatter {
}
