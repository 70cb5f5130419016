/*
 * Plain LinearLayout usable from XML layouts; it adds no behaviour beyond its attribute-set
 * constructor.
 */
package cn.brimetec.chat.kit.conversation.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MessageItemView extends LinearLayout {
    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
