/*
 * A RecyclerView that adds nothing of its own; its one constructor passes the layout's context and
 * attributes straight to RecyclerView.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollableRecyclerView extends RecyclerView {
    public ScrollableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
