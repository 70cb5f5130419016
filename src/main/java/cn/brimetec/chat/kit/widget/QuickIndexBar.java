/*
 * Draws a fixed list of 29 index symbols in equal-height cells and maps the touch position back to
 * those cells. While a finger is down, each newly entered symbol is reported to the listener once;
 * release or cancel resets the state and reports onLetterCancel. touchIndex, kept across touch
 * events, is what suppresses repeated reports.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.brimetec.chat.kit.R;

/**
 * The letter index bar beside the contact list; a touch reports the letter through OnLetterUpdateListener
 */
public class QuickIndexBar extends View {
    /**
     * Cell index equals array index for both drawing and hit-testing, so adding a symbol changes
     * the size of every cell.
     */
    private static final String[] LETTERS = {"↑", "☆", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
        "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterUpdateListener onLetterUpdateListener;
    /**
     * -1 means no cell is touched.
     */
    private int touchIndex = -1;

    public interface OnLetterUpdateListener {
        void onLetterUpdate(String letter);

        void onLetterCancel();
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(context.getColor(R.color.gray1));
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterUpdateListener(OnLetterUpdateListener onLetterUpdateListener) {
        this.onLetterUpdateListener = onLetterUpdateListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A height of 580 px gives 20 px cells, so symbol i is centred at 20 * i + 10.
        float cellHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of ascent plus descent moves the baseline so the glyph's middle,
            // not its baseline, sits on the cell centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 0.5f) - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Same cell math as in drawing: with a 580 px height, y = 45 gives 45 / 580 * 29 =
                // 2.25, index 2, the letter A. The cast truncates toward zero, so a y just above
                // the top, down to one cell height, also gives 0.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // The range check drops moves dragged below the bar, and the inequality keeps a
                // finger resting in one cell from reporting the same letter again.
                if (index >= 0 && index < LETTERS.length && index != touchIndex) {
                    touchIndex = index;
                    if (onLetterUpdateListener != null) {
                        onLetterUpdateListener.onLetterUpdate(LETTERS[index]);
                    }
                }
                // Returning true for DOWN makes the view receive the MOVE and UP events that
                // follow.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The reset lets the next touch report its first letter even when it lands in the
                // previous cell.
                touchIndex = -1;
                if (onLetterUpdateListener != null) {
                    onLetterUpdateListener.onLetterCancel();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
