/*
 * A ViewPager with a switchable touch mode. In that mode it holds a fake drag, stops intercepting
 * touches so that child views receive them, and refuses arrow-key paging.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerCompat extends ViewPager {
    private boolean touchMode = false;

    public ViewPagerCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewTouchMode(boolean enabled) {
        // Checking the drag state first keeps the begin and end calls paired when the same mode is
        // set twice in a row.
        if (enabled && !isFakeDragging()) {
            beginFakeDrag();
        } else if (!enabled && isFakeDragging()) {
            endFakeDrag();
        }
        this.touchMode = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.touchMode) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result;
        try {
            result = super.onTouchEvent(event);
        } catch (Exception e) {
            // Exceptions thrown by the pager while handling touches are ignored
            result = false;
        }
        return result;
    }

    @Override
    public boolean arrowScroll(int direction) {
        if (this.touchMode) {
            return false;
        }
        // Only left and right focus directions page; up, down and every other direction return
        // false as unhandled.
        if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
            return super.arrowScroll(direction);
        }
        return false;
    }
}
