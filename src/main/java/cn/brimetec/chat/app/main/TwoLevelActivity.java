/*
 * Connects the ViewPager2, the bottom tabs and TwoLevelViewModel. Page changes and tab taps are
 * written into the view model. Its LiveData values then drive the pager's current page, the
 * checked tab and whether swiping is allowed. LiveDataBus events from other screens close the
 * drawer and open or dismiss the real-name dialog. onCreate ends with an automatic update check.
 */
package cn.brimetec.chat.app.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.brimetec.chat.app.weight.dialog.RealNameDialog;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.TwoLevelViewModel;
import cn.brimetec.chat.kit.bean.RealNameBean;
import cn.brimetec.chat.kit.livebus.LiveDataBus;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.update.UpdatePop;
import cn.brimetec.chat.kit.update.UpdateProgressPop;
import cn.brimetec.chat.kit.utils.AESUtil;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.viewmodel.bean.UpdateBean;
import cn.wildfirechat.chat.databinding.ActivityTwoLevelBinding;
import com.cyrovia.base.BaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

/**
 * The main screen: a vertical ViewPager2 turned 180 degrees, so page 0 (MainFragment) lies below page 1
 * (CeilFragment, the applet drawer); pulling down opens the drawer. Both pages turn back upright.
 */
public class TwoLevelActivity extends BaseActivity {
    private static final int PAGE_MAIN = 0;
    private static final int PAGE_CEIL = 1;

    private ActivityTwoLevelBinding binding;
    private TwoLevelViewModel viewModel;
    private RealNameDialog realNameDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so fragments restored during that call also get the
        // callback. Only MainFragment's view is turned here. The false argument leaves child
        // fragments out.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof MainFragment) {
                    v.setRotation(180F);
                }
            }
        }, false);
        super.onCreate(savedInstanceState);
        binding = ActivityTwoLevelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(TwoLevelViewModel.class);

        ViewPager2 viewPager2 = binding.viewPager2;
        // Turning the whole pager makes the vertical order appear reversed on screen.
        viewPager2.setRotation(180F);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Every position other than PAGE_CEIL gets MainFragment. Since there are only 2
                // items, that means position 0.
                return position == PAGE_CEIL ? new CeilFragment() : new MainFragment();
            }

            @Override
            public int getItemCount() {
                return 2;
            }
        });
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Every page change, whether from a swipe or from setCurrentItem, is copied into
                // the view model.
                viewModel.updateVpPage(position);
            }
        });

        // A ceil value of TRUE scrolls back to the main page with animation; null or false does
        // nothing.
        viewModel.getCeil().observe(this, close -> {
            if (Boolean.TRUE.equals(close)) {
                viewPager2.setCurrentItem(PAGE_MAIN);
            }
        });
        BottomNavigationView tabs = binding.bottomNavigationView;
        tabs.setOnItemSelectedListener(item -> {
            // Menu items are matched by identity to find the index that the view model stores.
            // Returning true keeps the tapped item selected.
            for (int i = 0; i < tabs.getMenu().size(); i++) {
                if (tabs.getMenu().getItem(i) == item) {
                    viewModel.updateData(i);
                }
            }
            return true;
        });
        viewModel.getData().observe(this, tab -> {
            // Swiping up to the drawer is allowed only while tab 0 is shown. For example,
            // selecting tab 2 locks the pager to the main page.
            viewModel.updateCanScroll(tab == 0);
            tabs.getMenu().getItem(tab).setChecked(true);
        });
        // A null value counts as false, so swiping stays off.
        viewModel.getCanScroll().observe(this, canScroll -> viewPager2.setUserInputEnabled(Boolean.TRUE.equals(canScroll)));

        // Unlike the ceil observer, this jump to the main page has no animation.
        LiveDataBus.subscribe("finishCeilFragment", this, o -> viewPager2.setCurrentItem(PAGE_MAIN, false));
        LiveDataBus.subscribe("checkRealName", this, o -> checkRealName());
        LiveDataBus.subscribe("finishRealName", this, o -> finishRealName());
        checkVersion();
    }

    /** A new version shows the update popup, unless the user put that version off. */
    private void checkVersion() {
        AppServiceBase.Instance().checkVersion(mContext, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                UpdateBean bean = new Gson().fromJson(s, UpdateBean.class);
                // The popup is skipped when the server's version equals the stored
                // "ignoreUpdateVersion". For example, 12 from the server with 12 stored shows
                // nothing. Failed calls stay silent here, unlike the manual check in
                // SettingActivity.
                if (bean == null || bean.getCode() != 1 || bean.getData() == null
                        || bean.getData().getVersion() == SharedPreferencesUtils.getInt("ignoreUpdateVersion")) {
                    return;
                }
                UpdatePop pop = new UpdatePop(mContext, bean);
                // Accepting the update opens a download progress popup for the URL that UpdatePop
                // passes back.
                pop.setOnUpdateListener(url -> new UpdateProgressPop(mContext, url).showPopupWindow());
                pop.showPopupWindow();
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
    }

    public String getUserToken() {
        SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
        // Returns "" when no token is stored. SettingActivity's sign-out clears this "config"
        // file.
        return sp.getString("token", "");
    }

    private void checkRealName() {
        // The mobile number saved by AppService.memberSync is encrypted again before it is sent.
        AppServiceBase.Instance().checkRealName(AESUtil.encrypt(SharedPreferencesUtils.getString("mobile")), new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                RealNameBean bean = new Gson().fromJson(s, RealNameBean.class);
                // The dialog is not shown once the activity is finishing.
                if (bean == null || bean.getCode() != 1 || isFinishing()) {
                    return;
                }
                // One dialog is created lazily and reused for every later check, so finishRealName
                // can always find it.
                if (realNameDialog == null) {
                    realNameDialog = new RealNameDialog(TwoLevelActivity.this);
                }
                realNameDialog.show();
                realNameDialog.setInfoBean(bean.getData(), bean.getCode(), bean.getMessage());
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
    }

    private void finishRealName() {
        // The dialog is still null if no check has ever shown it.
        if (realNameDialog != null) {
            realNameDialog.dismiss();
        }
    }
}
