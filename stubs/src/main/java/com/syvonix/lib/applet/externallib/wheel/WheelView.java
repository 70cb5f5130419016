// Stand-in for the mini-program runtime's wheel view (com.syvonix.lib.applet, not available): keeps its items and the
// selected position, draws the visible rows around the selection, and moves the selection by the rows a vertical
// drag covers. A selection reports to the listener and, when enabled, to accessibility.
package com.syvonix.lib.applet.externallib.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelView wheelView, Object data, int position);
    }

    public interface TextFormatter {
        String formatText(Object item);
    }

    private List<?> data = Collections.emptyList();
    private int selectedPosition;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean accessibilitySelectionEventEnabled = true;
    private TextFormatter textFormatter;
    private boolean autoFitTextSize;
    private int visibleItems = 5;
    private float lineSpacing;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private boolean showDivider;
    private int dividerColor = Color.LTGRAY;
    private float dividerHeight = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16f);
    }

    public void setData(List<?> data) {
        this.data = data == null ? Collections.emptyList() : data;
        selectedPosition = Math.max(0, Math.min(selectedPosition, this.data.size() - 1));
        requestLayout();
        invalidate();
    }

    public List<?> getData() {
        return data;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public Object getSelectedItem() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    /** Selects the position, clamped to the items, and reports it. */
    public void setSelectedPosition(int position) {
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        invalidate();
        if (accessibilitySelectionEventEnabled && !data.isEmpty()) {
            setContentDescription(format(getSelectedItem()));
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
        }
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, getSelectedItem(), selectedPosition);
        }
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public boolean isAccessibilitySelectionEventEnabled() {
        return accessibilitySelectionEventEnabled;
    }

    public void setAccessibilitySelectionEventEnabled(boolean enabled) {
        accessibilitySelectionEventEnabled = enabled;
    }

    public void setTextFormatter(TextFormatter formatter) {
        textFormatter = formatter;
        invalidate();
    }

    /** Shrinks the text of a row that is wider than the view. */
    public void setAutoFitTextSize(boolean autoFit) {
        autoFitTextSize = autoFit;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    /** Rows are drawn flat. */
    public void setCurved(boolean curved) {
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setLineSpacing(float dp) {
        lineSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        requestLayout();
    }

    public void setSelectedTextColorRes(int colorRes) {
        selectedTextColor = getResources().getColor(colorRes, null);
    }

    public void setNormalTextColorRes(int colorRes) {
        setNormalTextColor(getResources().getColor(colorRes, null));
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
    }

    public void setDividerColorRes(int colorRes) {
        dividerColor = getResources().getColor(colorRes, null);
    }

    public void setDividerHeight(float dp) {
        dividerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private String format(Object item) {
        return textFormatter == null ? String.valueOf(item) : textFormatter.formatText(item);
    }

    private float itemHeight() {
        return paint.getTextSize() + lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float rowHeight = itemHeight();
        float centerTop = (getHeight() - rowHeight) / 2;
        if (showDivider) {
            paint.setColor(dividerColor);
            canvas.drawRect(0, centerTop, getWidth(), centerTop + dividerHeight, paint);
            canvas.drawRect(0, centerTop + rowHeight - dividerHeight, getWidth(), centerTop + rowHeight, paint);
        }
        float textSize = paint.getTextSize();
        for (int row = -visibleItems / 2; row <= visibleItems / 2; row++) {
            int position = selectedPosition + row;
            if (position < 0 || position >= data.size()) {
                continue;
            }
            String text = format(data.get(position));
            float width = paint.measureText(text);
            if (autoFitTextSize && width > getWidth() && getWidth() > 0) {
                paint.setTextSize(textSize * getWidth() / width);
            }
            paint.setColor(row == 0 ? selectedTextColor : normalTextColor);
            float baseline = centerTop + row * rowHeight + (rowHeight - paint.ascent() - paint.descent()) / 2;
            canvas.drawText(text, getWidth() / 2f, baseline, paint);
            paint.setTextSize(textSize);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int rows = Math.round((downY - event.getY()) / itemHeight());
            if (rows != 0 && !data.isEmpty()) {
                setSelectedPosition(selectedPosition + rows);
            }
        }
        return true;
    }
}
