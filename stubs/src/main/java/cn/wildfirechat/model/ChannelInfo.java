// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.model;

public class ChannelInfo {
    public String channelId;
    public String name;
    public String portrait;
    public String desc;
}
