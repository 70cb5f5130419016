/*
 * Status of a server reply; a code of 0 counts as success.
 */
package cn.brimetec.chat.kit.net.base;

public class StatusResult {
    private int code;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == 0;
    }
}
