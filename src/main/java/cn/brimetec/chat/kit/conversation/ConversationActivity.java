package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 会话界面，在它自己的issue之前只是一个空白界面："conversation"为要打开的会话
 */
public class ConversationActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }
}
