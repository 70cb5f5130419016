// Stand-in for the face check SDK's camera screen (com.alipay.face.api): "通过" answers 1000,
// "未通过" answers 2006, "取消" and back answer 1003.
package com.alipay.face.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Unlike the real SDK screen, which runs a camera face check, this stub runs no camera and
 * performs no check. It shows the certify id and three buttons, and the button tapped alone
 * decides the result passed to the pending callback.
 */
public class FaceCheckActivity extends Activity {
    static final String EXTRA_CERTIFY_ID = "certifyId";

    public Button passButton;
    public Button failButton;
    public Button cancelButton;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText("人脸核验\n" + getIntent().getStringExtra(EXTRA_CERTIFY_ID));
        root.addView(title);
        passButton = button(root, "通过", ZIMResponse.CODE_PASSED, "核验通过");
        failButton = button(root, "未通过", ZIMResponse.CODE_NOT_PASSED, "核验未通过");
        cancelButton = button(root, "取消", ZIMResponse.CODE_CANCELLED, "用户取消");
        setContentView(root);
    }

    private Button button(LinearLayout root, String text, int code, String reason) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(v -> answer(new ZIMResponse(code, reason)));
        root.addView(button);
        return button;
    }

    @Override
    public void onBackPressed() {
        answer(new ZIMResponse(ZIMResponse.CODE_CANCELLED, "用户取消"));
    }

    private void answer(ZIMResponse response) {
        if (answered) {
            return;
        }
        answered = true;
        ZIMCallback callback = ZIMFacade.pending;
        ZIMFacade.pending = null;
        finish();
        if (callback != null) {
            callback.response(response);
        }
    }
}
