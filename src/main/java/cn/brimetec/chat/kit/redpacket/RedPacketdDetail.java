/*
 * Immutable record row that holds the text, time, amount added and balance exactly as the strings
 * it was given, with no parsing or formatting.
 */
package cn.brimetec.chat.kit.redpacket;

/**
 * One row of the red-packet records: what happened, when, the amount it added and the balance after it.
 */
public class RedPacketdDetail {
    private final String content;
    private final String time;
    /**
     * Kept as text; no arithmetic is done on it here.
     */
    private final String add;
    private final String total;

    public RedPacketdDetail(String content, String time, String add, String total) {
        this.content = content;
        this.time = time;
        this.add = add;
        this.total = total;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getAdd() {
        return add;
    }

    public String getTotal() {
        return total;
    }
}
