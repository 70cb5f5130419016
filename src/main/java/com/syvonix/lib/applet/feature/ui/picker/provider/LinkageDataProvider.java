package com.syvonix.lib.applet.feature.ui.picker.provider;

import com.syvonix.lib.applet.picker.adapter.DateTimeLinkageAdapter;

/** The date picker's levels: the next wheel holds the children of the selected LinkageItem. */
public class LinkageDataProvider extends DateTimeLinkageAdapter {
}
