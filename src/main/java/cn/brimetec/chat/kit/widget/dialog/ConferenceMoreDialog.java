/*
 * A bottom-sheet dialog with one action for a conference: the host can destroy it, and anyone else
 * can add it to or remove it from favourites through a listener. setCustomView inflates the
 * layout, makes the window full-size and transparent, and calls initView. initView sets the button
 * label, wires its click, and applies the light or dark colours that setViewTheme reads from an
 * MMKV store. The dialog never flips isFav itself, so the caller reports the new state through
 * setFavStatus, and the next show() relabels the button.
 */
package cn.brimetec.chat.kit.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.voip.conference.ConferenceManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.blankj.utilcode.util.ToastUtils;
import com.cyrovia.base.BaseDialog;
import com.tencent.mmkv.MMKV;

public class ConferenceMoreDialog extends BaseDialog {

    private final Activity mActivity;
    private final String conferenceId;
    private final boolean isOwnConference;
    private boolean isFav;

    public ConferenceMoreDialog(Activity activity, String conferenceId, boolean isOwnConference, boolean isFav) {
        super(activity);
        this.mActivity = activity;
        this.conferenceId = conferenceId;
        this.isOwnConference = isOwnConference;
        this.isFav = isFav;
    }

    @Override
    protected void setCustomView() {
        setContentView(R.layout.dialog_conference_more);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setWindowAnimations(R.style.contextMenuAnim);

        initView();
    }

    @Override
    public void show() {
        // initView runs again after each show, so a favourite state changed through setFavStatus
        // since the last show is reflected in the label.
        super.show();
        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The theme colours are reapplied on dismiss, so a theme switch made while the dialog was
        // hidden is already in place when it is shown again.
        setViewTheme();
    }

    private void initView() {
        TextView button = findViewById(R.id.dialog_button);
        // The host always gets the destroy label, whatever isFav holds. Other users get the add or
        // remove label, depending on isFav.
        if (isOwnConference) {
            button.setText("销毁");
        } else {
            if (isFav) {
                button.setText("取消收藏");
            } else {
                button.setText("收藏");
            }
        }
        button.setOnClickListener(v -> {
            if (isOwnConference) {
                ConferenceManager.getManager().destroyConference(conferenceId, new GeneralCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtils.showShort("销毁会议成功");
                        // On success the host activity is closed as well as the dialog being left,
                        // because the conference it shows no longer exists.
                        mActivity.finish();
                    }

                    @Override
                    public void onFail(int errorCode) {
                        ToastUtils.showShort("销毁会议失败： " + errorCode);
                    }
                });
                return;
            }
            // The current state is passed to the listener, which decides whether to add or remove
            // the favourite.
            listener.onFavClick(isFav);
        });

        findViewById(R.id.dialog_cancel).setOnClickListener(v -> dismiss());

        setViewTheme();
    }

    private void setViewTheme() {
        findViewById(R.id.ll_container).setBackgroundResource(isDarkTheme() ? R.color.black10 : R.drawable.dialog_top_shape_10_white);

        TextView button = findViewById(R.id.dialog_button);
        button.setTextColor(mActivity.getColor(isDarkTheme() ? R.color.white : R.color.black10));
    }

    private boolean isDarkTheme() {
        // The default instance is synced first, then the flag is read from the separate
        // "MyAppTheme" store. MMKV's decodeBool returns false for a missing key, so the light
        // theme is the default.
        MMKV.defaultMMKV().sync();
        MMKV mmkv = MMKV.mmkvWithID("MyAppTheme");
        return mmkv.decodeBool("isDarkTheme");
    }


    public interface OnFavClickListener {
        void onFavClick(boolean isFav);
    }

    private OnFavClickListener listener;

    public void setFavStatus(boolean isFav) {
        this.isFav = isFav;
    }

    public void setOnFavClickListener(OnFavClickListener listener) {
        this.listener = listener;
    }
}
