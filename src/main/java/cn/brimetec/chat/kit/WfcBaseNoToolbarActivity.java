package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyrovia.base.BaseActivity;

/**
 * 不带toolbar的基础Activity，子类在afterViews中设置布局
 */
public abstract class WfcBaseNoToolbarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        afterViews();
    }

    protected void afterViews() {
    }

    /**
     * 深色主题用浅色状态栏图标，否则用深色图标
     */
    protected void setStatusBarTheme(Activity activity, boolean isDarkTheme) {
        View decor = activity.getWindow().getDecorView();
        int ui = decor.getSystemUiVisibility();
        if (isDarkTheme) {
            ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(ui);
    }

    protected void setStatusBarColor(int colorResId) {
        getWindow().setStatusBarColor(getColor(colorResId));
    }
}
