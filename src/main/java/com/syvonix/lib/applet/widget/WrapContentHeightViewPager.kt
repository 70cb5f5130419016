/*
 * Sizes a ViewPager to its tallest child instead of filling the height it is given.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.viewpager.widget.ViewPager

class WrapContentHeightViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // Each child is measured with an UNSPECIFIED height so it reports its natural height,
            // and the largest one is kept.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = childView.measuredHeight
            if (h > height)
                height = h
        }

        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            // Example: a tallest child of 600px under AT_MOST 400 gives 400.
            height = height.coerceAtMost(MeasureSpec.getSize(heightMeasureSpec))
        }

        // With no children, or only zero-height ones, the original height spec is passed through
        // unchanged.
        if (height != 0)
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
