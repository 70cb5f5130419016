/*
 * An AppCompatImageView subclass with only the XML constructor; it draws like a plain image view.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class MicImageView extends AppCompatImageView {
    public MicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
