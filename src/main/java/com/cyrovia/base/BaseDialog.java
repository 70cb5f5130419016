/*
 * Base for dialogs without a title bar: onCreate requests FEATURE_NO_TITLE and then has the
 * subclass set its content.
 */
package com.cyrovia.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base dialog; a subclass sets its layout in setCustomView
 */
public abstract class BaseDialog extends Dialog {
    protected Context mContext;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before any content is set, so setCustomView runs
        // after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCustomView();
    }

    protected abstract void setCustomView();
}
