/*
 * Receives either a boolean outcome or a failure's code and message.
 */
package cn.brimetec.chat.kit.net;

public interface BooleanCallback {
    void onSuccess(boolean result);

    void onFail(int code, String msg);
}
