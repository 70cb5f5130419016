// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.model;

public class GroupMember {
    public enum GroupMemberType {
        Normal,
        Manager,
        Owner,
        Muted
    }

    public String groupId;
    public String memberId;
    public GroupMemberType type = GroupMemberType.Normal;
}
