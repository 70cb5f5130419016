/*
 * Holds one claim record for the open screen's list: the claimer id, amount and time as text, and
 * whether it was the best claim. It also carries a name and header image, which the adapter uses
 * only when the id is "0".
 */
package cn.brimetec.chat.kit.redpacket;

public class RedPacketRob {
    private String id;
    /**
     * Kept as text and shown with a yuan suffix; it is never parsed as a number here.
     */
    private String num;
    private String time;
    private boolean best;
    private String iName;
    private String iHeaderImg;

    public RedPacketRob(String id, String num, String time, boolean best, String iName, String iHeaderImg) {
        this.id = id;
        this.num = num;
        this.time = time;
        this.best = best;
        this.iName = iName;
        this.iHeaderImg = iHeaderImg;
    }

    public String getiName() {
        return iName;
    }

    public void setiName(String iName) {
        this.iName = iName;
    }

    public String getiHeaderImg() {
        return iHeaderImg;
    }

    public void setiHeaderImg(String iHeaderImg) {
        this.iHeaderImg = iHeaderImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isBest() {
        return best;
    }

    public void setBest(boolean best) {
        this.best = best;
    }
}
