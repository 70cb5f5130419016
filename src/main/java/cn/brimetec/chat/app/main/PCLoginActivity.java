/*
 * contentLayout returns 0, and the screen's view comes from the binding set in beforeViews. The
 * only action wired is cancel, which closes the screen.
 */
package cn.brimetec.chat.app.main;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.chat.databinding.ActivityPcLoginBinding;

/**
 * Confirms a desktop sign-in after its QR code is scanned; "token" names the session
 */
public class PCLoginActivity extends WfcBaseActivity {
    private ActivityPcLoginBinding binding;

    @Override
    protected int contentLayout() {
        return 0;
    }

    @Override
    protected void beforeViews() {
        binding = ActivityPcLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void afterViews() {
        binding.cancelButton.setOnClickListener(v -> finish());
    }
}
