/*
 * An image view subclass that adds nothing beyond the XML constructor and behaves as
 * AppCompatImageView.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class BubbleImageView extends AppCompatImageView {
    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
