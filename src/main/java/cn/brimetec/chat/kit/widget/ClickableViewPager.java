/*
 * A ViewPager subclass for XML layouts; it passes the constructor through and keeps ViewPager's
 * touch and paging behaviour.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

public class ClickableViewPager extends ViewPager {
    public ClickableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
