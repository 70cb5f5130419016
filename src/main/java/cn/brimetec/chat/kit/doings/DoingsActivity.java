package cn.brimetec.chat.kit.doings;

import cn.brimetec.chat.kit.WfcBaseNoToolbarActivity;
import cn.brimetec.chat.kit.databinding.ActivityDoingsBinding;

/**
 * 邀请活动页："from"为来源（扫码为"scan"），"code"为扫到的邀请码；活动明细等列表在它自己的issue中
 */
public class DoingsActivity extends WfcBaseNoToolbarActivity {

    @Override
    protected void afterViews() {
        ActivityDoingsBinding binding = ActivityDoingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String code = getIntent().getStringExtra("code");
        binding.tvCode.setText(code == null ? "" : code);
        binding.ivBack.setOnClickListener(v -> finish());
    }
}
