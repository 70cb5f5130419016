/*
 * A plain View with nothing added, built from the layout's context and attributes.
 */
package cn.brimetec.chat.kit.widget.TwoLevel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ExpendPointView extends View {
    public ExpendPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
