/*
 * Gives toolbar-less screens a single afterViews hook that runs after the base activity's
 * onCreate. It also offers helpers for the window's status bar colour and the shade of its icons.
 */
package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyrovia.base.BaseActivity;

/**
 * Base activity without a toolbar; a subclass sets its layout in afterViews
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
     * Light status bar icons in the dark theme, dark ones otherwise
     */
    protected void setStatusBarTheme(Activity activity, boolean isDarkTheme) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and flips only the light-status-bar bit, keeping any other
        // system UI flags that are already set.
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
