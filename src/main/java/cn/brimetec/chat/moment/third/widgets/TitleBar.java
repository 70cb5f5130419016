/*
 * A FrameLayout with nothing added, built from the layout's context and attributes.
 */
package cn.brimetec.chat.moment.third.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TitleBar extends FrameLayout {
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
