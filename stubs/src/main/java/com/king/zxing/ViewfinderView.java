// Stand-in for the scanner frame view com.king.zxing.ViewfinderView (zxing-lite, not usable here): a plain view.
package com.king.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
