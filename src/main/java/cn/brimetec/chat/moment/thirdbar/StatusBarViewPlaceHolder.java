/*
 * A plain View with nothing added, built from the layout's context and attributes.
 */
package cn.brimetec.chat.moment.thirdbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class StatusBarViewPlaceHolder extends View {
    public StatusBarViewPlaceHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
