package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 发起群聊，在它自己的issue之前只是一个空白界面
 */
public class CreateConversationActivity extends WfcBaseActivity {
    @Override
    protected int contentLayout() {
        return R.layout.home_fragment_container;
    }
}
