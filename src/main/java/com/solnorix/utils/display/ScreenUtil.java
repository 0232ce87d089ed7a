package com.solnorix.utils.display;

import android.app.Activity;
import android.graphics.Point;

/**
 * Screen measurements.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * @return the display size in pixels, x the width and y the height
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        // Filled in place by the default display. The values follow the current orientation.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
