/*
 * A FrameLayout subclass with only the XML constructor; it adds no behaviour of its own.
 */
package cn.brimetec.chat.kit.voip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZoomableFrameLayout extends FrameLayout {
    public ZoomableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
