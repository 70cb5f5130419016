package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout subclass with only the XML constructor; it adds no behaviour of its own.
 */
public class InputAwareLayout extends LinearLayout {
    public InputAwareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
