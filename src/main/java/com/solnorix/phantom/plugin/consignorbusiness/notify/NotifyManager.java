/*
 * Holds a single process-wide NotifyManager, created when the class loads and registered with
 * ClassTracker under its name; callers reach it only through getInstance.
 */
package com.solnorix.phantom.plugin.consignorbusiness.notify;

import com.solnorix.utils.BaseManager;
import com.solnorix.utils.ClassTracker;

public final class NotifyManager extends BaseManager<String> {

    private static final NotifyManager INSTANCE = new NotifyManager();

    private NotifyManager() {
        ClassTracker.track("NotifyManager");
    }

    public static NotifyManager getInstance() {
        return INSTANCE;
    }
}
