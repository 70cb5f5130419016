/*
 * Wraps one Message in a public mutable field that holders and menu actions read directly.
 */
package cn.brimetec.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

/**
 * A message as the conversation screen lists it.
 */
public class UiMessage {
    public Message message;

    public UiMessage(Message message) {
        this.message = message;
    }
}
