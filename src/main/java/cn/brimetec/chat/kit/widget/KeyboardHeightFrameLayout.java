package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout subclass with only the XML constructor; it adds no behaviour of its own.
 */
public class KeyboardHeightFrameLayout extends FrameLayout {
    public KeyboardHeightFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
