/*
 * Passes an AdapterView item click on to onDebouncedItemClick only when more than
 * getIntervalMillis has elapsed since the last click passed on.
 */
package com.solnorix.admin.commons.listener;

import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

public abstract class DebouncedItemClickListener implements AdapterView.OnItemClickListener {
    private long lastClickTime = 0;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long now = SystemClock.elapsedRealtime();
        // With the default 500 ms and a click passed at 1000 ms, a tap at 1400 gives 400 and is
        // dropped, and one at 1600 gives 600 and passes.
        if (Math.abs(now - lastClickTime) > getIntervalMillis()) {
            lastClickTime = now;
            onDebouncedItemClick(parent, view, position, id);
        }
    }

    public abstract void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id);

    protected long getIntervalMillis() {
        return 500;
    }
}
