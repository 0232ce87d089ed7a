/*
 * Checks FlowLayout's row wrapping with five boxes of set minimum size in a layout 100 pixels
 * wide.
 */
package com.solnorix.admin.commons.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The row rules of FlowLayout, the container of the list rows' labels and the pay-freight photos. */
@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    @Test
    public void aRowIsAsTallAsItsTallestChildAndAGoneChildTakesNoRoom() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlowLayout flow = new FlowLayout(activity);
        // The expected tops hold with 40-wide boxes: two fit in a row and a third wraps. With the
        // 50-high box gone, the rows are boxes 0 and 1 (30 high) and boxes 3 and 4 (20 high).
        View[] children = {box(activity, 30), box(activity, 10), box(activity, 50), box(activity, 20), box(activity, 5)};
        children[2].setVisibility(View.GONE);
        for (View child : children) {
            flow.addView(child);
        }
        flow.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Layout must run before getTop returns the positions.
        flow.layout(0, 0, 100, flow.getMeasuredHeight());

        assertEquals(Arrays.asList(0, 0, 30, 30), Arrays.asList(children[0].getTop(), children[1].getTop(),
                children[3].getTop(), children[4].getTop()));
        // 30 plus 20, with no gap between rows; the gone box's 50 counts nowhere.
        assertEquals(50, flow.getMeasuredHeight());
    }

    private static View box(Activity activity, int height) {
        View box = new View(activity);
        box.setMinimumWidth(40);
        box.setMinimumHeight(height);
        return box;
    }
}
