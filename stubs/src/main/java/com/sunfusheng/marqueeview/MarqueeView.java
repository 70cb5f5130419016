// Stand-in for the scrolling notice view com.sunfusheng.marqueeview.MarqueeView (not served): a
// ViewFlipper that shows the given messages one after another.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView extends ViewFlipper {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startWithList(List<? extends CharSequence> messages) {
        removeAllViews();
        for (CharSequence message : messages) {
            TextView text = new TextView(getContext());
            text.setText(message);
            addView(text);
        }
        // Sets no animation, unlike the library's view, which scrolls each message in.
        startFlipping();
    }
}
