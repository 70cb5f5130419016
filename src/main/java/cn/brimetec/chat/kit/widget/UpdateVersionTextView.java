/*
 * Draws its text centred in the view with a white outline under a dark-red fill, using two Paints
 * built once in init from the view's text size and an optional bold attribute. onDraw strokes the
 * outline first, paints the fill on the same baseline, and then lets the normal TextView drawing
 * run on top of both.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.brimetec.chat.kit.R;

public class UpdateVersionTextView extends AppCompatTextView {
    /**
     * Read once from the CustomTextView_bold attribute, defaulting to false; it picks the typeface
     * that both paints share.
     */
    private boolean isBold;

    private Paint strokePaint;
    private Paint textPaint;

    public UpdateVersionTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public UpdateVersionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public UpdateVersionTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    /**
     * All three constructors end here; the single-argument one passes null attrs, so the bold flag
     * keeps its default of false.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomTextView, defStyle, 0);

        try {
            isBold = a.getBoolean(R.styleable.CustomTextView_bold, false);
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            a.recycle();
        }

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(getResources().getColor(android.R.color.white, null));
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.stroke_width));

        textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getResources().getColor(android.R.color.holo_red_dark, null));
        textPaint.setAntiAlias(true);
        // The size is copied at construction, so later setTextSize calls on the view do not reach
        // either paint.
        textPaint.setTextSize(getTextSize());

        if (isBold) {
            textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textPaint.setTypeface(Typeface.DEFAULT);
        }
        // The stroke paint copies the fill paint's size and typeface so that the outline traces
        // exactly the same glyph shapes.
        strokePaint.setTextSize(textPaint.getTextSize());
        strokePaint.setTypeface(textPaint.getTypeface());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        float textWidth = textPaint.measureText(text);
        // Centres horizontally; for example, a width of 200 and a text width of 120 give x = 40.
        float x = (getWidth() - textWidth) / 2.0f;

        // ascent is negative, so for height 100, ascent -30 and descent 8 the baseline is 50 -
        // (-22)/2 = 61; getHeight()/2 is integer division and drops half a pixel on odd heights.
        float y = getHeight() / 2 - (textPaint.descent() + textPaint.ascent()) / 2.0f;

        // 先绘制描边
        canvas.drawText(text, x, y, strokePaint);

        // 再绘制文本
        canvas.drawText(text, x, y, textPaint);

        // Runs after the custom drawing, so the TextView's own rendering of the text lands on top.
        super.onDraw(canvas);
    }
}
