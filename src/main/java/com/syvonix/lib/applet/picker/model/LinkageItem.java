/*
 * Picker entry with final fields: its text plus the entries of the next wheel, with equals and
 * hashCode built from the text alone.
 */
package com.syvonix.lib.applet.picker.model;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * One entry of a picker wheel: its text, units included, and the entries of the next wheel that
 * belong to it. Two items with the same text are equal.
 */
public class LinkageItem {
    private final String text;
    private final List<LinkageItem> children;

    public LinkageItem(String text) {
        // Items built from text alone get the shared empty list, so nothing follows them.
        this(text, Collections.emptyList());
    }

    public LinkageItem(String text, List<LinkageItem> children) {
        this.text = text;
        // The list is kept as given, not copied.
        this.children = children;
    }

    public String getText() {
        return text;
    }

    public List<LinkageItem> getChildren() {
        return children;
    }

    @Override
    public boolean equals(Object o) {
        // Children are ignored, so two items with the same text but different children are equal;
        // this lets PickerItemFactory's childless items match the wheel's items.
        return o instanceof LinkageItem && Objects.equals(text, ((LinkageItem) o).text);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(text);
    }
}
