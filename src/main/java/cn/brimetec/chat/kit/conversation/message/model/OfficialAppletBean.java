/*
 * Plain data holder for a mini program reference: an app id, a page path, a display name and a
 * profile picture string. Each field has a plain getter and setter with no checks, so any field
 * stays null until it is set.
 */
package cn.brimetec.chat.kit.conversation.message.model;

public class OfficialAppletBean {

    private String miniProgramAppId;
    private String path;
    private String miniProgramName;
    private String profilePicture;

    public String getMiniProgramAppId() {
        return miniProgramAppId;
    }

    public void setMiniProgramAppId(String miniProgramAppId) {
        this.miniProgramAppId = miniProgramAppId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMiniProgramName() {
        return miniProgramName;
    }

    public void setMiniProgramName(String miniProgramName) {
        this.miniProgramName = miniProgramName;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public void setProfilePicture(String profilePicture) {
        this.profilePicture = profilePicture;
    }
}
