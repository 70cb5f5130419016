// Stand-in for the wheel picker view com.aigestudio.wheelpicker.WheelPicker (not served): a plain view.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing and holds no items, unlike the library's WheelPicker, which shows a scrolling
 * wheel.
 */
public class WheelPicker extends View {
    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
