/*
 * The contract a talk requester implements. It receives failure, start and end notices with the
 * conversation and an int code, plus amplitude updates, and it builds the sound message for each
 * recorded file. Only talkingPriority has a default body.
 */
package cn.wildfirechat.ptt;

import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.model.Conversation;

/**
 * The local talker's side of a push-to-talk request, passed to PTTClient.requestTalk.
 */
public interface TalkingCallback {
    void onAmplitudeUpdate(int amplitude);

    void onRequestFail(Conversation conversation, int failType);

    /**
     * The content to send for a recorded file; null sends nothing.
     */
    SoundMessageContent onCreateSoundMessageContent(String localPath);

    void onStartTalking(Conversation conversation);

    void onTalkingEnd(Conversation conversation, int endType);

    /**
     * The priority this talker claims; 0 unless overridden.
     */
    default int talkingPriority(Conversation conversation) {
        return 0;
    }
}
