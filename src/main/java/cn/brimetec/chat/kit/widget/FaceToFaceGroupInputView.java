/*
 * Builds a row of four square cells in code and shows one character of the current input per cell.
 * It keeps no input of its own, so a caller must pass every change through updateUI.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * Shows the four digits of a face-to-face group
 */
public class FaceToFaceGroupInputView extends LinearLayout {
    private final TextView[] digitViews = new TextView[4];

    public FaceToFaceGroupInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 48 dp square cells; at density 3 that is 144 px, with 24 px margins on each side.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < digitViews.length; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(28);
            textView.setTextColor(context.getColor(R.color.black));
            textView.setBackgroundColor(context.getColor(R.color.gray5));
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 6, 0, size / 6, 0);
            addView(textView, lp);
            digitViews[i] = textView;
        }
    }

    public void updateUI(CharSequence input) {
        for (int i = 0; i < digitViews.length; i++) {
            // Characters beyond the fourth are ignored and missing ones clear their cell: "12"
            // fills the first two cells and blanks the last two, and null blanks all four.
            digitViews[i].setText(input != null && i < input.length() ? String.valueOf(input.charAt(i)) : "");
        }
    }
}
