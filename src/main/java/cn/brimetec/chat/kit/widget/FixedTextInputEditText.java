/*
 * A TextInputEditText subclass that only forwards the XML constructor, so it behaves exactly like
 * its parent.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.textfield.TextInputEditText;

public class FixedTextInputEditText extends TextInputEditText {
    public FixedTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
