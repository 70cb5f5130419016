/*
 * The "Me" tab. onCreateView wires each row to its screen and asks the server config whether to
 * show the invite entry. onResume refreshes the name, account, portrait and real-name level every
 * time the tab comes back. The binding is kept as a field because the asynchronous config callback
 * and onResume both use it after onCreateView has returned. The level comes from the "authLevel"
 * value that AppService saves after a member sync or a real-name result.
 */
package cn.brimetec.chat.app.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import cn.brimetec.chat.app.setting.AccountActivity;
import cn.brimetec.chat.app.setting.AddCustomerServiceActivity;
import cn.brimetec.chat.app.setting.SettingActivity;
import cn.brimetec.chat.kit.AppServiceBase;
import cn.brimetec.chat.kit.doings.DoingsActivity;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.redpacket.RedPacketActivity;
import cn.brimetec.chat.kit.utils.SharedPreferencesUtils;
import cn.brimetec.chat.kit.viewmodel.bean.inviteConfig;
import cn.wildfirechat.chat.databinding.FragmentMeBinding;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.cyrovia.base.BaseFragment;
import com.cyrovia.im.R;

public class MeFragment extends BaseFragment {
    /**
     * Indexed by level minus one: level 1 shows "I" and level 3 shows "III".
     */
    private static final String[] AUTH_LEVELS = {"I", "II", "III"};
    private FragmentMeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMeBinding.inflate(inflater, container, false);
        binding.doings.setOnClickListener(v -> startActivity(new Intent(requireActivity(), DoingsActivity.class)));
        binding.accountOptionItemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AccountActivity.class)));
        binding.serviceOptionItemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), AddCustomerServiceActivity.class)));
        binding.redPacketOptionItemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), RedPacketActivity.class)));
        binding.settingOptionItemView.setOnClickListener(v -> startActivity(new Intent(requireActivity(), SettingActivity.class)));
        // The config is fetched once per created view, not on each resume.
        AppServiceBase.Instance().appConfig(new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                // The invite entry shows only while the activity runs (status 1), with the image the server names.
                inviteConfig config = new Gson().fromJson(JsonParser.parseString(s).getAsJsonObject().get("data"), inviteConfig.class);
                // The parsed config is checked only after parsing. If the reply arrives after the
                // fragment has left its activity, no views are touched. A missing "data" field
                // gives null here and also leaves the entry unchanged.
                if (!isAdded() || config == null) {
                    return;
                }
                binding.doings.setVisibility(config.getStatus() == 1 ? View.VISIBLE : View.GONE);
                // Without an image name, the entry keeps whatever image the layout gives it.
                if (!TextUtils.isEmpty(config.getEntry_image())) {
                    Glide.with(MeFragment.this).load(config.getEntry_image()).into(binding.doings);
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The info is read again on every resume, so changes made on other screens appear when the
        // tab returns. A null user leaves the previous text in place.
        UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        if (userInfo != null) {
            binding.nameTextView.setText(userInfo.displayName);
            binding.accountTextView.setText("账号：" + userInfo.mobile);
            Glide.with(this).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(binding.portraitImageView);
        }
        int authLevel = SharedPreferencesUtils.getInt("authLevel");
        // Any value outside 1 to 3 clears the label. For example, 2 maps to AUTH_LEVELS[1], which
        // shows "II".
        binding.authLevelTextView.setText(authLevel >= 1 && authLevel <= 3 ? "实名认证 " + AUTH_LEVELS[authLevel - 1] + " 级" : "");
    }
}
