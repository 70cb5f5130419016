// Stand-in for the national network identity app's consent screen (cn.wh.auth): "同意授权" answers
// C0000000 with authorisation data for the request's bizSeq; "拒绝" and back answer C0412001.
package cn.wh.auth;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.UUID;

import cn.wh.auth.bean.AuthData;
import cn.wh.auth.bean.Result;
import cn.wh.auth.bean.WParams;

public class AuthorizeActivity extends Activity {
    static final String EXTRA_PARAMS = "wparams";

    public Button agreeButton;
    public Button refuseButton;
    private boolean answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WParams params = (WParams) getIntent().getSerializableExtra(EXTRA_PARAMS);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText("国家网络身份认证\n授权向应用提供网络身份认证凭证");
        root.addView(title);
        agreeButton = new Button(this);
        agreeButton.setText("同意授权");
        agreeButton.setOnClickListener(v -> answer(new Result(WAuthService.CODE_SUCCESS, "认证成功",
                new AuthData((params != null ? params.bizSeq : "") + ":" + UUID.randomUUID()))));
        root.addView(agreeButton);
        refuseButton = new Button(this);
        refuseButton.setText("拒绝");
        refuseButton.setOnClickListener(v -> answer(new Result(WAuthService.CODE_CANCELLED, "用户取消授权", null)));
        root.addView(refuseButton);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        answer(new Result(WAuthService.CODE_CANCELLED, "用户取消授权", null));
    }

    private void answer(Result result) {
        if (answered) {
            return;
        }
        answered = true;
        OnCallBack callBack = WAuthService.pending;
        WAuthService.pending = null;
        finish();
        if (callBack != null) {
            callBack.onResult(result);
        }
    }
}
