package com.solnorix.utils.display;

import android.content.Context;

/**
 * Unit conversion for the current display density.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    public static int dpToPx(Context context, int dp) {
        // The + 0.5 rounds to the nearest pixel. At density 1.5, 10 dp gives 15 px, and 3 dp gives
        // 4.5 + 0.5, which is 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
