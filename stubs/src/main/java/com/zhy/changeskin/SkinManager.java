// Stand-in for the skin manager library com.zhy.changeskin (not served): it records the chosen skin
// suffix and the registered activities; it applies no skin resources.
package com.zhy.changeskin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();

    private Context context;
    private String suffix = "";
    private final List<Activity> activities = new ArrayList<>();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void changeSkin(String suffix) {
        this.suffix = suffix == null ? "" : suffix;
    }

    public void register(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void unregister(Activity activity) {
        activities.remove(activity);
    }

    public void injectSkin(View view) {
    }
}
