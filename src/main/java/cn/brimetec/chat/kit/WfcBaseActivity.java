/*
 * Gives screens a fixed creation sequence around a shared toolbar. onCreate runs the hooks in
 * order, wires the toolbar with an up arrow when the layout has one, and colours it by theme
 * before the views are bound. A subclass that recolours the toolbar in its hooks therefore runs
 * later and wins. The menu hook and the up-arrow handling connect the toolbar to the options menu
 * and the back dispatcher.
 */
package cn.brimetec.chat.kit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.cyrovia.base.BaseActivity;

/**
 * Base activity with a toolbar: beforeViews, the layout (a subclass sets its own when contentLayout returns 0), bindViews, bindEvents, afterViews
 */
public abstract class WfcBaseActivity extends BaseActivity {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeViews();
        // A zero layout means the subclass has already called setContentView itself in
        // beforeViews; the toolbar lookup below needs a content view by then.
        if (contentLayout() != 0) {
            setContentView(contentLayout());
        }
        // The toolbar is optional: a layout without R.id.toolbar leaves it null, and
        // setToolbarColor then skips the toolbar and only sets the title background.
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        setToolbarColor(isDarkTheme() ? R.color.black : R.color.colorPrimary);
        bindViews();
        bindEvents();
        afterViews();
    }

    protected abstract int contentLayout();

    protected void beforeViews() {
    }

    protected void bindViews() {
    }

    protected void bindEvents() {
    }

    protected void afterViews() {
    }

    /**
     * @return the toolbar's menu resource, 0 for none
     */
    protected int menu() {
        return 0;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu() != 0) {
            getMenuInflater().inflate(menu(), menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the back dispatcher, so registered back callbacks run just
            // as they do for the system back key.
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets the toolbar and status bar colour; on white the title and status bar icons turn dark
     */
    protected void setToolbarColor(int colorResId) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(getColor(colorResId));
            boolean light = colorResId == R.color.white || colorResId == R.color.gray5;
            toolbar.setTitleTextColor(getColor(light ? R.color.black : R.color.white));
        }
        setTitleBackgroundResource(colorResId);
    }
}
