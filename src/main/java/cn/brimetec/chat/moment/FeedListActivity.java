/*
 * Screen built from ActivityFeedListBinding and titled with the display name of the UserInfo
 * passed in the "userInfo" extra.
 */
package cn.brimetec.chat.moment;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.databinding.ActivityFeedListBinding;
import cn.wildfirechat.model.UserInfo;

/**
 * The feed of the user in "userInfo", under that user's name.
 */
public class FeedListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        // No layout id; the content view comes from the binding in beforeViews.
        return 0;
    }

    @Override
    protected void beforeViews() {
        setContentView(ActivityFeedListBinding.inflate(getLayoutInflater()).getRoot());
    }

    @Override
    protected void afterViews() {
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        // Without the extra the title is left unchanged.
        if (userInfo != null) {
            setTitle(userInfo.displayName);
        }
    }
}
