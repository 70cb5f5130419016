// Stand-in for the IM client library (cn.wildfirechat): in-memory world, see cn.wildfirechat.remote.ChatManager.
package cn.wildfirechat.model;

public enum ModifyGroupInfoType {
    Modify_Group_Extra
}
