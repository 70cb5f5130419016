/*
 * Keeps the Context given at construction for subclasses and supplies empty onCreate and
 * onDestroy, so a subclass overrides only the lifecycle calls it needs.
 */
package com.syvonix.lib.applet.api;

import android.content.Context;

import com.syvonix.lib.applet.interfaces.IApi;

/**
 * Base of the APIs an applet calls by event name: apis() names the events, invoke() answers them.
 */
public abstract class BaseApi implements IApi {
    private final Context mContext;

    public BaseApi(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }
}
