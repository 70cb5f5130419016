// Stand-in for the mini-program runtime's asynchronous result callback (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.interfaces;

public interface FinCallback<T> {
    void onSuccess(T result);

    void onError(int code, String error);

    void onProgress(int status, String info);
}
