/*
 * A FrameLayout that can be inflated from XML; it only passes its context and attributes up and
 * adds no behaviour.
 */
package cn.brimetec.chat.kit.phonecontacts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CustomUserAvatar extends FrameLayout {
    public CustomUserAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
