// Stand-in for the skin manager library com.zhy.changeskin (not served): a plain stand-in with the
// members the app calls; it applies no skin resources.
package com.zhy.changeskin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    /**
     * Every method here does nothing in this stub; the library loads and applies skin resources.
     */
    public void init(Context context) {
    }

    public void changeSkin(String suffix) {
    }

    public void register(Activity activity) {
    }

    public void unregister(Activity activity) {
    }

    public void injectSkin(View view) {
    }
}
