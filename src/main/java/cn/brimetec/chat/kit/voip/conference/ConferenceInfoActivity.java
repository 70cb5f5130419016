/*
 * Shows one conference before the user joins it. It reads the id and password from the Intent,
 * asks the app server for the details, the favourite status and whether recordings are visible,
 * and fills the screen as each reply arrives. The join button stays disabled until the details
 * load, which guarantees conferenceInfo is set when joinConference runs. The menu offers a dialog
 * that toggles the favourite, and a record item, visible only when the server allows it, that
 * fetches or creates a playback URL and opens ConferenceRecordActivity.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.AppServiceProvider;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.WfcUIKit;
import cn.brimetec.chat.kit.databinding.AvConferenceInfoActivityBinding;
import cn.brimetec.chat.kit.net.BooleanCallback;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.brimetec.chat.kit.widget.dialog.ConferenceMoreDialog;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

import com.blankj.utilcode.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The scanned conference: "conferenceId" and "password"
 */
public class ConferenceInfoActivity extends WfcBaseActivity {
    /**
     * Inflated in beforeViews, so it is null before that.
     */
    private AvConferenceInfoActivityBinding binding;
    private String conferenceId;
    private String password;
    /**
     * Null until queryConferenceInfo succeeds; the more menu item and the join button both wait
     * for it.
     */
    private ConferenceInfo conferenceInfo;
    /**
     * Starts false and is overwritten when isFavConference answers; if that call fails, the dialog
     * shows the conference as not favourited.
     */
    private boolean isFav;
    /**
     * Drives the record menu item's visibility; false until the visibility reply arrives.
     */
    private boolean recordVisible;

    @Override
    protected int contentLayout() {
        // The content view comes from the binding in beforeViews, not from this layout id.
        return 0;
    }

    @Override
    protected int menu() {
        return R.menu.conference_info;
    }

    @Override
    protected void beforeViews() {
        binding = AvConferenceInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void bindEvents() {
        binding.joinConferenceBtn.setOnClickListener(v -> joinConference());
    }

    @Override
    protected void afterViews() {
        // Both extras may be null; they go to the server queries unchanged.
        conferenceId = getIntent().getStringExtra("conferenceId");
        password = getIntent().getStringExtra("password");
        binding.titleTextView.setText("会议");
        binding.callIdTextView.setText("会议号：" + conferenceId);
        binding.audioSwitch.setChecked(true);
        binding.joinConferenceBtn.setEnabled(false);
        AppServiceProvider provider = WfcUIKit.getWfcUIKit().getAppServiceProvider();
        // The three queries run independently and may answer in any order; each writes only its
        // own field or views.
        provider.queryConferenceInfo(conferenceId, password, new AppServiceProvider.QueryConferenceInfoCallback() {
            @Override
            public void onSuccess(ConferenceInfo info) {
                showConferenceInfo(info);
            }

            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showShort(serverMessage(msg, "查询会议失败：" + code));
                // On failure the activity closes, so the screen never stays open without
                // conference details.
                finish();
            }
        });
        provider.isFavConference(conferenceId, new BooleanCallback() {
            @Override
            public void onSuccess(boolean result) {
                isFav = result;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        AppServiceBase.Instance().getConferenceVisible(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                try {
                    // The reply must be a JSON object with a data object; a parse failure hides
                    // the record item, and a missing recordVisible key also yields false through
                    // optBoolean.
                    recordVisible = new JSONObject(s).getJSONObject("data").optBoolean("recordVisible");
                } catch (JSONException e) {
                    recordVisible = false;
                }
                // Rebuilds the menu so onPrepareOptionsMenu applies the new visibility.
                invalidateOptionsMenu();
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
    }

    private void showConferenceInfo(ConferenceInfo info) {
        conferenceInfo = info;
        // Dates use the device's default time zone; this all-numeric pattern contains no
        // locale-dependent words.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        binding.titleTextView.setText(info.conferenceTitle);
        UserInfo owner = ChatManager.Instance().getUserInfo(info.owner, false);
        // When the user info is missing or has no display name, the raw owner id is shown.
        binding.ownerTextView.setText("发起人：" + (owner == null || TextUtils.isEmpty(owner.displayName) ? info.owner : owner.displayName));
        // startTime and endTime are seconds, so they are multiplied by 1000 for Date; 1700000000
        // becomes 1700000000000 ms, and since the fields are long the product cannot overflow.
        binding.startDateTimeTextView.setText("开始时间：" + format.format(new Date(info.startTime * 1000)));
        binding.endDateTimeTextView.setText("结束时间：" + format.format(new Date(info.endTime * 1000)));
        binding.joinConferenceBtn.setEnabled(true);
    }

    /** The server's failure reply carries its message; other failures keep the fallback text. */
    private static String serverMessage(String reply, String fallback) {
        // Example: a reply of {"message":"x"} gives x, while a reply that is not JSON or has an
        // empty or missing message gives the fallback. NullPointerException is caught as well as
        // JSONException to cover a null reply.
        try {
            String message = new JSONObject(reply).optString("message");
            return TextUtils.isEmpty(message) ? fallback : message;
        } catch (JSONException | NullPointerException e) {
            return fallback;
        }
    }

    private void joinConference() {
        // A non-empty pin from the server wins over the Intent password. Audio and video start as
        // the two switches are set.
        AVEngineKit.Instance().joinConference(this, conferenceId, TextUtils.isEmpty(conferenceInfo.pin) ? password : conferenceInfo.pin,
                binding.audioSwitch.isChecked(), binding.videoSwitch.isChecked());
        // The activity closes right after the join call, so back does not return to this screen.
        finish();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called again after each invalidateOptionsMenu; until the visibility reply arrives, the
        // record item stays hidden.
        menu.findItem(R.id.conference_record).setVisible(recordVisible);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Before the details load, the more item falls through to the default handling.
        if (item.getItemId() == R.id.conference_more && conferenceInfo != null) {
            showMoreDialog();
            return true;
        }
        if (item.getItemId() == R.id.conference_record) {
            openRecord();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showMoreDialog() {
        // Ownership is an exact id match with the current user; a null owner never matches a
        // non-null user id.
        boolean isOwner = TextUtils.equals(conferenceInfo.owner, ChatManager.Instance().getUserId());
        ConferenceMoreDialog dialog = new ConferenceMoreDialog(this, conferenceId, isOwner, isFav);
        dialog.setOnFavClickListener(fav -> {
            GeneralCallback callback = new GeneralCallback() {
                @Override
                public void onSuccess() {
                    // fav is the state the dialog showed when tapped, so true means the
                    // unfavourite call ran and success flips the state to false.
                    isFav = !fav;
                    dialog.setFavStatus(isFav);
                    ToastUtils.showShort(isFav ? "收藏成功" : "已取消收藏");
                    dialog.dismiss();
                }

                @Override
                public void onFail(int errorCode) {
                    // On failure isFav is unchanged and the dialog stays open.
                    ToastUtils.showShort("操作失败：" + errorCode);
                }
            };
            AppServiceProvider provider = WfcUIKit.getWfcUIKit().getAppServiceProvider();
            if (fav) {
                provider.unfavConference(conferenceId, callback);
            } else {
                provider.favConference(conferenceId, callback);
            }
        });
        dialog.show();
    }

    /** Plays the conference's recording, generating it first when the server has none yet. */
    private void openRecord() {
        // If the existing record's reply cannot be played, the server is asked to create one and
        // that reply is tried; an error toast appears only after both fail.
        AppServiceBase.Instance().getConferenceRecord(conferenceId, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                if (!playRecord(s)) {
                    AppServiceBase.Instance().createConferenceRecord(conferenceId, new SimpleCallback<String>() {
                        @Override
                        public void onUiSuccess(String reply) {
                            if (!playRecord(reply)) {
                                ToastUtils.showShort(serverMessage(reply, "暂无会议回看"));
                            }
                        }

                        @Override
                        public void onUiFailure(int code, String msg) {
                            ToastUtils.showShort(serverMessage(msg, "暂无会议回看"));
                        }
                    });
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                ToastUtils.showShort(serverMessage(msg, "暂无会议回看"));
            }
        });
    }

    private boolean playRecord(String reply) {
        try {
            JSONObject json = new JSONObject(reply);
            String url = json.optString("data");
            // A reply plays only when code is 0 and data is non-empty; a missing code defaults to
            // -1. {"code":0,"data":"u"} opens u, and {"code":1,"data":"u"} returns false.
            if (json.optInt("code", -1) != 0 || TextUtils.isEmpty(url)) {
                return false;
            }
            startActivity(new Intent(this, ConferenceRecordActivity.class).putExtra("conferenceRecordUrl", url));
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
