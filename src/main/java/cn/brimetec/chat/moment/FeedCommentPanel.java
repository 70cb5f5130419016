/*
 * A FrameLayout with nothing added, built from the layout's context and attributes.
 */
package cn.brimetec.chat.moment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FeedCommentPanel extends FrameLayout {
    public FeedCommentPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
