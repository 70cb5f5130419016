package cn.brimetec.chat.kit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.cyrovia.base.BaseActivity;

/**
 * 带toolbar的基础Activity：beforeViews、设置布局（contentLayout返回0时由子类自己设置）、bindViews、bindEvents、afterViews
 */
public abstract class WfcBaseActivity extends BaseActivity {
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeViews();
        if (contentLayout() != 0) {
            setContentView(contentLayout());
        }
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
     * @return toolbar的菜单资源，0表示没有菜单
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
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 设置toolbar和状态栏的背景色，白色背景时用深色的标题和状态栏图标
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
