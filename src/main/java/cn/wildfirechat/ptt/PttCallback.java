/*
 * Listener installed through PTTClient.setPttCallback for users starting and ending talk, custom
 * data and amplitude changes. Amplitude updates have an empty default.
 */
package cn.wildfirechat.ptt;

import cn.wildfirechat.model.Conversation;

public interface PttCallback {

    /**
     * 用户开始说话
     */
    void didUserStartTalking(Conversation conversation, String userId);

    /**
     * 用户说话结束
     */
    void didUserEndTalking(Conversation conversation, String userId);

    void didReceiveData(Conversation conversation, String userId, String data);
    /**
     * 用户音量变化通知
     */
    default void didUserAmplitudeUpdate(Conversation conversation, String userId, int amplitude) {

    }
}
