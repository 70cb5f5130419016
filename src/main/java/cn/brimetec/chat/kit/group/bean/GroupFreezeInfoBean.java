/*
 * Holds a group's freeze and restriction details as plain mutable fields, each with a getter and
 * setter and no validation or logic.
 */
package cn.brimetec.chat.kit.group.bean;

public class GroupFreezeInfoBean {

    /**
     * The reason strings stay null until set, so check them before display.
     */
    private String riskReason;
    private String freezeReason;
    private String gid;
    private boolean limitGroupStatus;
    /**
     * An int rather than a flag; no range is enforced, so whatever is set is returned unchanged.
     */
    private int mute;
    private String userFreezeReason;

    public String getRiskReason() {
        return riskReason;
    }

    public void setRiskReason(String riskReason) {
        this.riskReason = riskReason;
    }

    public String getFreezeReason() {
        return freezeReason;
    }

    public void setFreezeReason(String freezeReason) {
        this.freezeReason = freezeReason;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public boolean isLimitGroupStatus() {
        return limitGroupStatus;
    }

    public void setLimitGroupStatus(boolean limitGroupStatus) {
        this.limitGroupStatus = limitGroupStatus;
    }

    public int getMute() {
        return mute;
    }

    public void setMute(int mute) {
        this.mute = mute;
    }

    public String getUserFreezeReason() {
        return userFreezeReason;
    }

    public void setUserFreezeReason(String userFreezeReason) {
        this.userFreezeReason = userFreezeReason;
    }
}
