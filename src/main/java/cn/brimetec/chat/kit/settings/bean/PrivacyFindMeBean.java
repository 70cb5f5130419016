/*
 * Holds three integer values, each with a plain getter and setter; no range or value is checked,
 * so any int is stored as given, and a field never set reads as 0.
 */
package cn.brimetec.chat.kit.settings.bean;

public class PrivacyFindMeBean {
    private int callingCard;
    private int groupChat;
    private int qrCode;

    public int getCallingCard() {
        return callingCard;
    }

    public void setCallingCard(int callingCard) {
        this.callingCard = callingCard;
    }

    public int getGroupChat() {
        return groupChat;
    }

    public void setGroupChat(int groupChat) {
        this.groupChat = groupChat;
    }

    public int getQrCode() {
        return qrCode;
    }

    public void setQrCode(int qrCode) {
        this.qrCode = qrCode;
    }
}
