// Stand-in for the mini-program runtime's cross-process callback (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.ipc;

public interface IpcCallback {
    void onSuccess(String result);

    void onCancel();

    void onFailure(int code, String message);

    abstract class Stub implements IpcCallback {
    }
}
