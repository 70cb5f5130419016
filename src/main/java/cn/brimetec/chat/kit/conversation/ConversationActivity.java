/*
 * Hosts ConversationFragment in the shared container layout. It passes on the Conversation from
 * the intent's "conversation" extra and sets element 0 of ConversationUtils.nameAndPortrait as the
 * title.
 */
package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.utils.ConversationUtils;
import cn.wildfirechat.model.Conversation;

/**
 * The conversation screen: the conversation in the "conversation" extra, titled by its name.
 */
public class ConversationActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }

    @Override
    protected void afterViews() {
        Conversation conversation = getIntent().getParcelableExtra("conversation");
        setTitle(ConversationUtils.nameAndPortrait(conversation)[0]);
        // Uses replace rather than add, so the container holds only this fragment.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, ConversationFragment.newInstance(conversation))
                .commit();
    }
}
