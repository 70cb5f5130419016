// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.message.core;

/**
 * The wire form of a message content: what encode writes and decode reads.
 */
public class MessagePayload {
    public int type;
    public String searchableContent;
    public String pushContent;
    public String content;
    public byte[] binaryContent;
    public String extra;
}
