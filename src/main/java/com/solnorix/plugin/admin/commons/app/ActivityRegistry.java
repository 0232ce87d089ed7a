/*
 * Holds a process-wide list of activities behind a lazily created singleton. Every access is
 * synchronized.
 */
package com.solnorix.plugin.admin.commons.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the plugin's live activities, added on create and removed on destroy.
 */
public class ActivityRegistry {
    private static ActivityRegistry instance;

    private final List<Activity> activities = new ArrayList<>();

    private ActivityRegistry() {
    }

    /**
     * Creation happens under the class lock, so concurrent first calls still share one instance.
     */
    public synchronized static ActivityRegistry getInstance() {
        if (instance == null) {
            instance = new ActivityRegistry();
        }
        return instance;
    }

    public synchronized void add(Activity activity) {
        // Duplicates are not checked; remove drops only the first matching entry.
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }
}
