/*
 * Gson fills the fields from the reply's snake_case keys, which the field names match; with only
 * getters, the values stay as read.
 */
package cn.brimetec.chat.kit.group.bean;

/**
 * A member of a face-to-face group: the group's id and the member's IM user id.
 */
public class FaceToFaceGroupMemberBean {
    private String group_id;
    private String im_uid;

    public String getGroup_id() {
        return group_id;
    }

    public String getIm_uid() {
        return im_uid;
    }
}
