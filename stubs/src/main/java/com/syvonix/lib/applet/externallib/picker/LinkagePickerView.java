// Stand-in for the mini-program runtime's linked picker view (com.syvonix.lib.applet, not available): three wheels
// whose second and third levels hold the children, given by the adapter, of the item selected above them. Changing a
// level reloads the levels below it, from their first item or, with reset off, from the same position.
package com.syvonix.lib.applet.externallib.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.syvonix.lib.applet.externallib.wheel.WheelView;

import java.util.Collections;
import java.util.List;

public class LinkagePickerView extends LinearLayout {
    public interface LinkageAdapter {
        List<?> getChildren(Object item);
    }

    public interface OnLinkageSelectedListener {
        void onLinkageSelected(LinkagePickerView view, Object first, Object second, Object third);
    }

    private final WheelView linkage1WheelView;
    private final WheelView linkage2WheelView;
    private final WheelView linkage3WheelView;
    private LinkageAdapter adapter;
    private boolean resetSelectedPosition = true;
    private OnLinkageSelectedListener onLinkageSelectedListener;

    public LinkagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        linkage1WheelView = addWheel(() -> {
            reload(getLinkage2WheelView(), getLinkage1SelectedItem(), getLinkage2WheelView().getSelectedPosition());
            reload(getLinkage3WheelView(), getLinkage2SelectedItem(), getLinkage3WheelView().getSelectedPosition());
        });
        linkage2WheelView = addWheel(() -> reload(getLinkage3WheelView(), getLinkage2SelectedItem(), getLinkage3WheelView().getSelectedPosition()));
        linkage3WheelView = addWheel(() -> {
        });
    }

    private WheelView addWheel(Runnable reloadBelow) {
        WheelView wheel = new WheelView(getContext());
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        wheel.setOnItemSelectedListener((view, data, position) -> {
            reloadBelow.run();
            notifySelected();
        });
        return wheel;
    }

    /** Loads the children of parent into the wheel without reporting it, at the given or first position. */
    private void reload(WheelView wheel, Object parent, int position) {
        List<?> children = parent == null || adapter == null ? null : adapter.getChildren(parent);
        WheelView.OnItemSelectedListener listener = wheel.getOnItemSelectedListener();
        wheel.setOnItemSelectedListener(null);
        wheel.setData(children == null ? Collections.emptyList() : children);
        wheel.setSelectedPosition(resetSelectedPosition ? 0 : position);
        wheel.setOnItemSelectedListener(listener);
    }

    private void notifySelected() {
        if (onLinkageSelectedListener != null) {
            onLinkageSelectedListener.onLinkageSelected(this, getLinkage1SelectedItem(), getLinkage2SelectedItem(), getLinkage3SelectedItem());
        }
    }

    public void setData(List<?> firstLevel, LinkageAdapter adapter) {
        this.adapter = adapter;
        linkage1WheelView.setData(firstLevel);
        reload(linkage2WheelView, getLinkage1SelectedItem(), 0);
        reload(linkage3WheelView, getLinkage2SelectedItem(), 0);
    }

    public void setLinkageData(List<?> firstLevel, LinkageAdapter adapter) {
        setData(firstLevel, adapter);
    }

    /** Selects the three levels in turn; notify also reports the selection to the listener. */
    private void select(int first, int second, int third, boolean notify) {
        WheelView.OnItemSelectedListener listener = linkage1WheelView.getOnItemSelectedListener();
        linkage1WheelView.setOnItemSelectedListener(null);
        linkage1WheelView.setSelectedPosition(first);
        linkage1WheelView.setOnItemSelectedListener(listener);
        boolean reset = resetSelectedPosition;
        resetSelectedPosition = false;
        reload(linkage2WheelView, getLinkage1SelectedItem(), second);
        reload(linkage3WheelView, getLinkage2SelectedItem(), third);
        resetSelectedPosition = reset;
        if (notify) {
            notifySelected();
        }
    }

    public void setSelectedPosition(int first, int second, int third) {
        select(first, second, third, true);
    }

    public void setLinkageSelectedPosition(int first, int second, boolean notify) {
        select(first, second, 0, notify);
    }

    /** Selects the items equal to the given ones, level by level; an item not found selects the first. */
    public void setSelectedItems(Object first, Object second, Object third, boolean notify) {
        select(Math.max(0, linkage1WheelView.getData().indexOf(first)), 0, 0, false);
        select(linkage1WheelView.getSelectedPosition(), Math.max(0, linkage2WheelView.getData().indexOf(second)), 0, false);
        select(linkage1WheelView.getSelectedPosition(), linkage2WheelView.getSelectedPosition(),
                Math.max(0, linkage3WheelView.getData().indexOf(third)), notify);
    }

    public void setOnLinkageSelectedListener(OnLinkageSelectedListener listener) {
        onLinkageSelectedListener = listener;
    }

    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    public WheelView getLinkage1WheelView() {
        return linkage1WheelView;
    }

    public WheelView getLinkage2WheelView() {
        return linkage2WheelView;
    }

    public WheelView getLinkage3WheelView() {
        return linkage3WheelView;
    }

    public Object getLinkage1SelectedItem() {
        return linkage1WheelView.getSelectedItem();
    }

    public Object getLinkage2SelectedItem() {
        return linkage2WheelView.getSelectedItem();
    }

    public Object getLinkage3SelectedItem() {
        return linkage3WheelView.getSelectedItem();
    }

    public void setTextFormatter(WheelView.TextFormatter formatter) {
        for (WheelView wheel : wheels()) {
            wheel.setTextFormatter(formatter);
        }
    }

    public void setAutoFitTextSize(boolean autoFit) {
        for (WheelView wheel : wheels()) {
            wheel.setAutoFitTextSize(autoFit);
        }
    }

    public void setVisibleItems(int count) {
        for (WheelView wheel : wheels()) {
            wheel.setVisibleItems(count);
        }
    }

    public void setTextSize(float sp) {
        for (WheelView wheel : wheels()) {
            wheel.setTextSize(sp);
        }
    }

    public void setCurved(boolean curved) {
        for (WheelView wheel : wheels()) {
            wheel.setCurved(curved);
        }
    }

    public void setSelectedTextColorRes(int colorRes) {
        for (WheelView wheel : wheels()) {
            wheel.setSelectedTextColorRes(colorRes);
        }
    }

    public void setNormalTextColorRes(int colorRes) {
        for (WheelView wheel : wheels()) {
            wheel.setNormalTextColorRes(colorRes);
        }
    }

    public void setShowDivider(boolean show) {
        for (WheelView wheel : wheels()) {
            wheel.setShowDivider(show);
        }
    }

    public void setDividerColorRes(int colorRes) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerColorRes(colorRes);
        }
    }

    public void setDividerHeight(float dp) {
        for (WheelView wheel : wheels()) {
            wheel.setDividerHeight(dp);
        }
    }

    public void setLineSpacing(float dp) {
        for (WheelView wheel : wheels()) {
            wheel.setLineSpacing(dp);
        }
    }

    private WheelView[] wheels() {
        return new WheelView[]{linkage1WheelView, linkage2WheelView, linkage3WheelView};
    }
}
