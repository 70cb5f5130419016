/*
 * A plain holder for conference data, with public mutable fields and no logic.
 */
package cn.brimetec.chat.kit.voip.conference.model;

/**
 * A conference as the app server keeps it; times are in seconds.
 */
public class ConferenceInfo {
    public String conferenceId;
    public String conferenceTitle;
    public String password;
    /**
     * When joining, ConferenceInfoActivity prefers a non-empty pin over the password from the
     * Intent.
     */
    public String pin;
    public String owner;
    public long startTime;
    public long endTime;
    public boolean audience;
    public boolean advance;
    public boolean recording;
    public String focus;
}
