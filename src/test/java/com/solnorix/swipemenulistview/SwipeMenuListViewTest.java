package com.solnorix.swipemenulistview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.PluginTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paging and pull-to-refresh rules of SwipeMenuListView in a plain Activity with a simple adapter.
 */
public class SwipeMenuListViewTest extends PluginTestBase {

    private SwipeMenuListView list;
    private ArrayAdapter<String> adapter;
    private final List<Map<String, Object>> footerLoads = new ArrayList<>();
    private int headerRefreshes;

    @Before
    public void showList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new SwipeMenuListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setPage(new PageInfo(1, 5, "pn", "ps"));
        list.setOnFooterRefreshListener(() -> footerLoads.add(list.getPageParams(false)));
        list.setOnHeaderRefreshListener(() -> headerRefreshes++);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        activity.setContentView(root);
        idle();
    }

    @Test
    public void footerLoadsTheNextPageUntilAShortPage() {
        assertEquals(params(1), list.getPageParams(true));
        assertTrue(load(5, true));
        scrollToEnd();
        assertEquals(Arrays.asList(params(2)), footerLoads);
        assertEquals("Loading data…", footer());
        scrollToEnd();
        assertEquals("one load at a time", 1, footerLoads.size());

        assertTrue(load(5, false));
        assertEquals(10, adapter.getCount());
        scrollToEnd();
        assertEquals(Arrays.asList(params(2), params(3)), footerLoads);

        assertFalse(load(2, false));
        assertEquals(12, adapter.getCount());
        scrollToEnd();
        assertEquals(2, footerLoads.size());
        assertEquals("No more data", footer());
        assertEquals(params(1), list.getPageParams(true));
    }

    @Test
    public void aCleanLoadOfAFullPageLoadsPagesAgainAfterAShortPage() {
        assertFalse(load(2, true));
        scrollToEnd();
        assertEquals("No more data", footer());

        assertTrue(load(5, true));
        scrollToEnd();
        assertEquals(Arrays.asList(params(2)), footerLoads);
        assertEquals("Loading data…", footer());
    }

    @Test
    public void pullDownCallsTheListenerAndStopRefreshEndsIt() {
        load(5, true);
        pull(60);
        assertEquals("a short pull only springs back", 0, headerRefreshes);
        assertEquals("Pull down to refresh", list.headerView.tipsTextView.getText().toString());

        pull(1000);
        assertEquals(1, headerRefreshes);
        assertEquals("Refreshing…", list.headerView.tipsTextView.getText().toString());
        assertEquals(0, list.headerView.getPaddingTop());
        pull(1000);
        assertEquals("no second refresh while one runs", 1, headerRefreshes);

        list.stopRefresh();
        assertEquals("Pull down to refresh", list.headerView.tipsTextView.getText().toString());
        assertEquals(-list.headerView.headerHeight, list.headerView.getPaddingTop());
        pull(1000);
        assertEquals(2, headerRefreshes);
    }

    @Test
    public void aSwipeThatStartsBelowTheRowsOpensNoRowAfterARowWasTapped() {
        list.setMenuCreator(menu -> {
            TextView delete = new TextView(menu.getContext());
            delete.setText("Delete");
            menu.addMenuItem(delete);
        });
        load(2, true);
        touch(MotionEvent.ACTION_DOWN, 150, 20);
        touch(MotionEvent.ACTION_UP, 150, 20);
        touch(MotionEvent.ACTION_DOWN, 150, 190);
        touch(MotionEvent.ACTION_MOVE, 140, 190);
        touch(MotionEvent.ACTION_MOVE, 50, 190);
        touch(MotionEvent.ACTION_UP, 50, 190);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof SwipeItemView) {
                assertFalse("row " + i, ((SwipeItemView) list.getChildAt(i)).isOpen());
            }
        }
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(t, t, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private void pull(int distance) {
        float[][] steps = {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 5 + distance},
                {MotionEvent.ACTION_UP, 5 + distance}};
        for (float[] step : steps) {
            touch((int) step[0], 20, step[1]);
        }
        idle();
    }

    private boolean load(int rows, boolean clean) {
        if (clean) {
            adapter.clear();
        }
        for (int i = 0; i < rows; i++) {
            adapter.add("row " + adapter.getCount());
        }
        boolean more = list.onLoadFinished(rows, clean);
        idle();
        return more;
    }

    private void scrollToEnd() {
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        idle();
    }

    private String footer() {
        return ((TextView) list.findViewById(SwipeResources.ViewIds.foot_promt)).getText().toString();
    }

    private static Map<String, Object> params(int pn) {
        Map<String, Object> params = new HashMap<>();
        params.put("pn", pn);
        params.put("ps", 5);
        return params;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
