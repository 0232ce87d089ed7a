/*
 * Forwards a click to onDebouncedClick only when more than getIntervalMillis (500 ms by default)
 * has passed since the last forwarded click.
 */
package com.solnorix.admin.commons.listener;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    private long lastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Dropped clicks leave lastClickTime unchanged.
        if (Math.abs(now - lastClickTime) > getIntervalMillis()) {
            lastClickTime = now;
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View view);

    protected long getIntervalMillis() {
        return 500;
    }

}
