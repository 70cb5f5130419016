/*
 * Shows a code typed elsewhere as six separate cells. The constructor inflates weight_sms_input
 * into this layout, and initView then looks up the six cells by id, so the layout must contain
 * tv_1 to tv_6. The caller passes the current text to updateUI after each change. updateUI copies
 * each typed character into its cell in order and clears the remaining cells. The first empty cell
 * gets the "inputting" background and every other cell gets the plain one, so that cell marks
 * where the next character will appear.
 */
package cn.brimetec.chat.app.weight;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrovia.im.R;

public class SMSInputView  extends LinearLayout {

    /**
     * Cells in code order: tv_1 holds the first character and tv_6 the sixth.
     */
    private TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6;

    /**
     * There is only the attribute-set constructor, so this view is built from XML; findViewById in
     * initView works only because inflation has already attached the children.
     */
    public SMSInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.weight_sms_input, this);
        initView();
    }
    private void initView() {
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
    }

    /**
     * Each case rewrites all six cells, so deleting characters leaves nothing stale behind. A
     * length above six matches no case, and the cells keep what they showed before.
     */
    public void updateUI(Editable s) {
        // A case reads chars only up to index length minus one, so its indices stay within the
        // array.
        char chars[] = s.toString().toCharArray();
        switch (s.length()){
            // With no text, every cell is blank and the first cell is marked as the one being
            // filled.
            case 0:
                tv_1.setText("");
                tv_2.setText("");
                tv_3.setText("");
                tv_4.setText("");
                tv_5.setText("");
                tv_6.setText("");

                // The inputting background always goes to the cell at index equal to the text
                // length, the next position to be typed.
                tv_1.setBackgroundResource(R.mipmap.icon_sms_inputting_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                break;
            // One character fills tv_1 and moves the inputting marker to tv_2.
            case 1:
                tv_1.setText(String.valueOf(chars[0]));
                tv_2.setText("");
                tv_3.setText("");
                tv_4.setText("");
                tv_5.setText("");
                tv_6.setText("");

                tv_1.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_inputting_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                break;
            // For example, the text "12" has length 2: tv_1 shows "1", tv_2 shows "2", tv_3 to
            // tv_6 are blank, and tv_3 gets the inputting background.
            case 2:
                tv_1.setText(String.valueOf(chars[0]));
                tv_2.setText(String.valueOf(chars[1]));
                tv_3.setText("");
                tv_4.setText("");
                tv_5.setText("");
                tv_6.setText("");

                tv_1.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_inputting_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                break;
            case 3:
                tv_1.setText(String.valueOf(chars[0]));
                tv_2.setText(String.valueOf(chars[1]));
                tv_3.setText(String.valueOf(chars[2]));
                tv_4.setText("");
                tv_5.setText("");
                tv_6.setText("");

                tv_1.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_inputting_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                break;
            case 4:
                tv_1.setText(String.valueOf(chars[0]));
                tv_2.setText(String.valueOf(chars[1]));
                tv_3.setText(String.valueOf(chars[2]));
                tv_4.setText(String.valueOf(chars[3]));
                tv_5.setText("");
                tv_6.setText("");

                tv_1.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_inputting_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                break;
            // Five characters leave only tv_6 empty, so it carries the marker.
            case 5:
                tv_1.setText(String.valueOf(chars[0]));
                tv_2.setText(String.valueOf(chars[1]));
                tv_3.setText(String.valueOf(chars[2]));
                tv_4.setText(String.valueOf(chars[3]));
                tv_5.setText(String.valueOf(chars[4]));
                tv_6.setText("");

                tv_1.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_inputting_bg);
                break;
            // With all six cells filled there is no next position, so every cell gets the plain
            // background and none shows the marker.
            case 6:
                tv_1.setText(String.valueOf(chars[0]));
                tv_2.setText(String.valueOf(chars[1]));
                tv_3.setText(String.valueOf(chars[2]));
                tv_4.setText(String.valueOf(chars[3]));
                tv_5.setText(String.valueOf(chars[4]));
                tv_6.setText(String.valueOf(chars[5]));

                tv_1.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_2.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_3.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_4.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_5.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                tv_6.setBackgroundResource(R.mipmap.icon_sms_input_bg);
                break;
        }
    }
}
