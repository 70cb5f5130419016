/*
 * Builds a settings row entirely in code from XML attributes: an optional start icon, a title that
 * takes the spare width, a description and, on request, a text arrow. Every attribute is read once
 * in the constructor, and afterwards only the title can change, through setTitle.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * A settings row: icon, title, description and an arrow on the right (attributes title, desc, start_src, show_arrow_indicator)
 */
public class OptionItemView extends LinearLayout {
    /**
     * Kept as a field because setTitle needs it; the other child views are not reachable after
     * construction.
     */
    private final TextView titleTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // 16 dp padding on every side and a 52 dp minimum height; at density 2 that is 32 px and
        // 104 px.
        int padding = (int) (16 * density);
        setPadding(padding, padding, padding, padding);
        setMinimumHeight((int) (52 * density));
        setBackgroundColor(context.getColor(R.color.white));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        Drawable startSrc = a.getDrawable(R.styleable.OptionItemView_start_src);
        // The icon view is added only when start_src is set, so a row without one starts with the
        // title.
        if (startSrc != null) {
            ImageView startImageView = new ImageView(context);
            startImageView.setImageDrawable(startSrc);
            int size = (int) (24 * density);
            LayoutParams lp = new LayoutParams(size, size);
            // The icon's end margin reuses the 16 dp padding as the gap before the title.
            lp.setMarginEnd(padding);
            addView(startImageView, lp);
        }
        titleTextView = new TextView(context);
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(context.getColor(R.color.black));
        titleTextView.setText(a.getString(R.styleable.OptionItemView_title));
        // Width 0 with weight 1 lets the title fill whatever the description and arrow leave,
        // which pushes them to the row's end.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView descTextView = new TextView(context);
        descTextView.setTextSize(14);
        descTextView.setTextColor(context.getColor(R.color.gray1));
        // A missing desc gives null, which leaves the view empty but still in the row.
        descTextView.setText(a.getString(R.styleable.OptionItemView_desc));
        addView(descTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The arrow stays off unless show_arrow_indicator is true.
        if (a.getBoolean(R.styleable.OptionItemView_show_arrow_indicator, false)) {
            TextView arrowTextView = new TextView(context);
            arrowTextView.setText("›");
            arrowTextView.setTextSize(20);
            arrowTextView.setTextColor(context.getColor(R.color.gray12));
            arrowTextView.setPaddingRelative((int) (8 * density), 0, 0, 0);
            addView(arrowTextView);
        }
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        a.recycle();
    }

    /**
     * Only the title can change after construction.
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}
