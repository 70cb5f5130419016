// Stand-in for the mini-program runtime's no-op FinCallback base (com.syvonix.lib.applet, not available).
package com.syvonix.lib.applet.modules.callback;

import com.syvonix.lib.applet.interfaces.FinCallback;

public class FinSimpleCallback<T> implements FinCallback<T> {
    @Override
    public void onSuccess(T result) {
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onProgress(int status, String info) {
    }
}
