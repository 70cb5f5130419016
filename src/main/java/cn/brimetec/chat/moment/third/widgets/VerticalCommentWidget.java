/*
 * A LinearLayout with nothing added, built from the layout's context and attributes.
 */
package cn.brimetec.chat.moment.third.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class VerticalCommentWidget extends LinearLayout {
    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
