/*
 * Sets the title and places a SubscribeListFragment in the container layout.
 */
package cn.brimetec.chat.kit.subscribe;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * Hosts the subscription list.
 */
public class SubscribeListActivity extends WfcBaseActivity {

    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }

    @Override
    protected void afterViews() {
        setTitle(R.string.subscribe_list_title);
        // Adds the fragment only when the container is empty, so a recreated activity keeps its
        // restored fragment instead of replacing it with a new one.
        if (getSupportFragmentManager().findFragmentById(R.id.containerFrameLayout) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.containerFrameLayout, new SubscribeListFragment())
                    .commit();
        }
    }
}
