/*
 * A FrameLayout with nothing added, built from the layout's context and attributes.
 */
package cn.brimetec.chat.moment.third.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NineGridView extends FrameLayout {
    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
