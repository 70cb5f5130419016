/*
 * Process-wide list of activities held by an eagerly built singleton. An activity stays listed
 * until removeActivity is called for it or finishActivity finishes it.
 */
package com.cyrovia.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the created activities
 */
public class BaseActivityManager {
    private static final BaseActivityManager INSTANCE = new BaseActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private BaseActivityManager() {
    }

    public static BaseActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Adding the same activity twice keeps one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Class<?> cls) {
        // Loops over a copy so entries can be removed inside the loop. Every listed activity of
        // exactly this class is finished; subclasses do not match.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activities) {
            // An activity that is already finishing counts as gone.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
