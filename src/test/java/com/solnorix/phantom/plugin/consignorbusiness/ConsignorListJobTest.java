/*
 * Exercises the consignor list screen. It covers paging through the location search results,
 * filtering by category and by label through the expanding tab popups, and pull-to-refresh with
 * and without a server. It also covers the taps to the detail, label search, register and auth
 * record screens. openScreen opens the activity, keeps its list view in list and lets one second
 * of main-looper time pass. pick, scrollToEnd and pullDown then drive the UI. lastLoad, names and
 * tabTexts read back the newest search-by-loc request and what the screen shows. The last test
 * builds an ExpandCascadeLayout alone, over a small hand-made tree, to see which parent key a pick
 * reports.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.activity.ApplyAuthRecordActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorDetailActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorListActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.SearchConsignorLabelActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorPortrait;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorSearchCategory;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.ExpandCascadeLayout;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.TreeItem;
import com.solnorix.server.StandInServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job: the consignor list, the plug-in's entry screen (ConsignorListActivity).
 */
public class ConsignorListJobTest extends PluginTestBase {

    /**
     * Only requests with this action count as list loads for lastLoad.
     */
    private static final String BY_LOC = "/mobile/consignor/search-by-loc";
    /**
     * All 22 consignors in the order the all-consignor search returns them: page 1 holds the first
     * 20 and page 2 the last two.
     */
    private static final List<String> NEAREST = Arrays.asList("Alan Reed", "Bella Shaw", "Carl Young", "Dora Lin",
            "Evan Moss", "Fay Gold", "Gus Park", "Hana Ito", "Iris Vale", "Jonah Price", "Kara Webb", "Liam Ford",
            "Maya Hunt", "Noah Quinn", "Olive Grant", "Pete Lamb", "Rosa Kent", "Sam Drake", "Tara Bell", "Umar Hill",
            "Vera Nash", "Will Ames");

    private ConsignorListActivity screen;
    private ListView list;

    @Test
    public void listFilterAndNavigations() {
        openScreen();
        StandInServer.RecordedRequest first = lastLoad();
        // The first load asks for page 1 with 20 rows and no label, sending the location.
        assertEquals(Arrays.asList("1", "20", "ALL_CONSIGNOR", "31.2304", "121.4737"), Arrays.asList(first.param("pn"),
                first.param("ps"), first.param("comeFrom"), first.param("latitude"), first.param("longitude")));
        assertEquals(NEAREST.subList(0, 20), names());
        // List position 1 holds the first record, so the list has one view ahead of the data;
        // subtracting the first visible position turns that position into a child index.
        View row = list.getChildAt(1 - list.getFirstVisiblePosition());
        assertEquals("Alan Reed", text(row, R.id.tv_name));
        assertEquals("Cloud", text(row, R.id.tv_company_label));
        assertEquals("Active 24 days", text(row, R.id.tv_active_days));
        assertEquals("362.50m", text(row, R.id.tv_distance));
        assertEquals(Arrays.asList("All consignors", "All consignors"), tabTexts());

        scrollToEnd();
        // Three requests in all at this point, the last of them the page 2 load.
        assertEquals(3, server.requests.size());
        StandInServer.RecordedRequest second = lastLoad();
        assertEquals(Arrays.asList("2", "20", "ALL_CONSIGNOR", "31.2304", "121.4737"), Arrays.asList(second.param("pn"),
                second.param("ps"), second.param("comeFrom"), second.param("latitude"), second.param("longitude")));
        assertEquals(NEAREST, names());
        scrollToEnd();
        // Page 2 returned 2 rows, fewer than the page size of 20, so scrolling again sends nothing
        // and the footer shows the end text.
        assertEquals("the short second page is the last: no third page is asked for", 3, server.requests.size());
        assertEquals("No more data", ((TextView) list.findViewById(R.id.foot_promt)).getText().toString());

        pick(0, R.id.expand_tab_popview1_listView, "Cloud consignors");
        assertEquals(Arrays.asList("Alan Reed", "Dora Lin", "Gus Park", "Jonah Price", "Maya Hunt", "Pete Lamb",
                "Tara Bell", "Will Ames"), names());
        StandInServer.RecordedRequest cloud = lastLoad();
        // Changing category goes back to page 1 and sends no searchLabel.
        assertEquals(Arrays.asList("1", "CLOUD_CONSIGNOR", null), Arrays.asList(cloud.param("pn"), cloud.param("comeFrom"),
                cloud.param("searchLabel")));
        assertEquals(Arrays.asList("Cloud consignors", "All consignors"), tabTexts());

        pick(1, R.id.child_listView, "Active 20+ days(4)");
        assertEquals(Arrays.asList("Alan Reed", "Jonah Price", "Pete Lamb", "Will Ames"), names());
        StandInServer.RecordedRequest label = lastLoad();
        // A label pick keeps the chosen category and adds the label key, again from page 1.
        assertEquals(Arrays.asList("1", "20", "CLOUD_CONSIGNOR", "ACTIVE_HIGH"), Arrays.asList(label.param("pn"),
                label.param("ps"), label.param("comeFrom"), label.param("searchLabel")));
        // The second tab shows its group name, " : " and the picked item.
        assertEquals(Arrays.asList("Cloud consignors", "Activity : Active 20+ days(4)"), tabTexts());
        assertEquals(2, host.trackEvents.size());
        // The category pick is tracked first, with the plug-in version in pvn; the label event's
        // name starts with the category's.
        assertTrue(host.trackEvents.get(0).contains("\"label\":\"c_cloud\""));
        assertTrue(host.trackEvents.get(0).contains("\"pvn\":\"1.2.1\""));
        assertTrue(host.trackEvents.get(1).contains("\"label\":\"c_cloud_c_activity_"));

        // Lets a second of main-looper time pass before the item click.
        later();
        // Position 1 is the first record, Alan Reed, whose id 2001 is passed to the detail screen
        // as a string.
        list.performItemClick(list.getChildAt(1 - list.getFirstVisiblePosition()), 1, list.getItemIdAtPosition(1));
        Intent detail = nextStarted(screen);
        assertEquals(ConsignorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", detail.getStringExtra("userId"));

        screen.findViewById(R.id.right_btn_container).performClick();
        assertEquals(SearchConsignorLabelActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        screen.findViewById(R.id.btn_register_consignor).performClick();
        // Register opens no activity here; it only asks the host to open this route.
        assertEquals(Arrays.asList("wlqq://activity/consignor_register"), host.routes);

        screen.findViewById(R.id.btn_auth_record).performClick();
        Intent auth = nextStarted(screen);
        assertEquals(ApplyAuthRecordActivity.class.getName(), auth.getComponent().getClassName());
        // The auth record screen gets the employee id as a long under employee_id, as
        // AuthRecordJobTest opens it.
        assertEquals(9001L, auth.getLongExtra("employee_id", -1));
    }

    @Test
    public void defaultCategoryFromConfigAndPullDownKeepTheFilter() {
        // Set before opening so the first load already uses the truck category.
        host.onlineConfig.put("consignor_default_filter", "TRUCK_CONSIGNOR");
        openScreen();
        assertEquals("TRUCK_CONSIGNOR", lastLoad().param("comeFrom"));
        assertEquals(Arrays.asList("Bella Shaw", "Evan Moss", "Iris Vale", "Liam Ford", "Olive Grant", "Sam Drake",
                "Vera Nash"), names());
        assertEquals(Arrays.asList("Truck consignors", "All consignors"), tabTexts());

        pick(1, R.id.child_listView, "Active 8-19 days(5)");
        int sent = server.requests.size();
        pullDown();
        settle();
        // The pull-down sends exactly one request: page 1 with the picked category and label kept.
        assertEquals(sent + 1, server.requests.size());
        StandInServer.RecordedRequest reload = lastLoad();
        assertEquals(Arrays.asList("1", "TRUCK_CONSIGNOR", "ACTIVE_MID"), Arrays.asList(reload.param("pn"),
                reload.param("comeFrom"), reload.param("searchLabel")));
        assertEquals(Arrays.asList("Bella Shaw", "Evan Moss", "Iris Vale", "Liam Ford", "Sam Drake"), names());
        // After the reload the header is back to its idle text.
        assertEquals("Pull down to refresh", headerTip());
    }

    @Test
    public void emptyResultShowsTheNoDataText() {
        openScreen();
        View noData = screen.findViewById(R.id.tv_no_data);
        assertEquals(View.GONE, noData.getVisibility());

        pick(0, R.id.expand_tab_popview1_listView, "Cloud consignors");
        // A label whose count reads 0 gives an empty list, and the no-data text is shown.
        pick(1, R.id.child_listView, "Active 8-19 days(0)");
        assertEquals("ACTIVE_MID", lastLoad().param("searchLabel"));
        assertEquals(0, rows(list).size());
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("Nothing here yet", ((TextView) noData).getText().toString());

        // Picking a label with rows hides the no-data text again.
        pick(1, R.id.child_listView, "Active under 8 days(4)");
        assertEquals(Arrays.asList("Dora Lin", "Gus Park", "Maya Hunt", "Tara Bell"), names());
        assertEquals(View.GONE, noData.getVisibility());
    }

    @Test
    public void serverDownStopsTheRefreshAndTheScreenStaysUsable() {
        openScreen();
        server.stop();
        try {
            pullDown();
            // Right after the pull the header shows the refreshing text; after the failure it goes
            // back, and all 20 rows stay.
            assertEquals("Refreshing…", headerTip());
            settle();
            assertEquals("Pull down to refresh", headerTip());
            assertEquals(20, rows(list).size());
        } finally {
            // Restarts even when an assert fails; the restarted server records from scratch, so
            // index 0 below is the reload after it.
            server = StandInServer.start();
        }
        pullDown();
        settle();
        assertEquals(BY_LOC, server.requests.get(0).action);
        assertEquals(20, rows(list).size());
        // Filtering still works after the failed refresh.
        pick(0, R.id.expand_tab_popview1_listView, "Union consignors");
        assertEquals(Arrays.asList("Carl Young", "Fay Gold", "Hana Ito", "Kara Webb", "Noah Quinn", "Rosa Kent",
                "Umar Hill"), names());
    }

    @Test
    public void cascadePickerReportsTheParentAndSurvivesAGroupWithFewerParents() {
        openScreen();
        ExpandCascadeLayout<ConsignorSearchCategory> cascade = new ExpandCascadeLayout<>(screen);
        List<String> picks = new ArrayList<>();
        // Group A has three parents and group B only one, so a parent index picked in A is out of
        // range in B.
        cascade.setData(screen.findViewById(R.id.expandtab_view), Arrays.<TreeItem>asList(
                node("A", node("P1", node("c1")), node("P2", node("c2")), node("P3", node("c3"))),
                node("B", node("Q1", node("d1")))),
                (value, parentKey, valueKey) -> picks.add(parentKey + "/" + valueKey));
        ViewGroup tags = (ViewGroup) ((ViewGroup) cascade.findViewById(R.id.expand_tag)).getChildAt(0);
        ((RadioButton) tags.getChildAt(0)).setChecked(true);
        // Group A starts on its first parent, so child 0 reports P1/c1.
        clickRow(cascade, R.id.child_listView, 0);
        // Selecting parent P3 alone reports nothing; only child picks add to picks.
        clickRow(cascade, R.id.parent_listView, 2);
        ((RadioButton) tags.getChildAt(1)).setChecked(true);
        // After switching to B, child 0 must report Q1/d1 even though P3's index 2 was last
        // selected in A.
        clickRow(cascade, R.id.child_listView, 0);
        assertEquals(Arrays.asList("P1/c1", "Q1/d1"), picks);
    }

    private static void clickRow(View parent, int listId, int position) {
        ListView items = parent.findViewById(listId);
        // The row view is built through the adapter and clicked directly, so it does not depend on
        // the popup having laid out its rows.
        items.getAdapter().getView(position, null, items).performClick();
    }

    private static ConsignorSearchCategory node(String label, ConsignorSearchCategory... children) {
        ConsignorSearchCategory node = new ConsignorSearchCategory();
        node.label = label;
        // The same text is used for label and name, so either one can identify a node.
        node.name = label;
        node.children = Arrays.asList(children);
        return node;
    }

    private void openScreen() {
        screen = open(ConsignorListActivity.class, new Intent());
        list = screen.findViewById(R.id.swipemenu_listview);
        later();
    }

    private static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private StandInServer.RecordedRequest lastLoad() {
        // Returns null if no search-by-loc request has been recorded.
        StandInServer.RecordedRequest found = null;
        for (StandInServer.RecordedRequest request : server.requests) {
            if (BY_LOC.equals(request.action)) {
                found = request;
            }
        }
        return found;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object row : rows(list)) {
            names.add(((ConsignorPortrait) row).realName);
        }
        return names;
    }

    private List<String> tabTexts() {
        ViewGroup tabs = screen.findViewById(R.id.expandtab_view);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            texts.add(text(tabs.getChildAt(i), R.id.checkbox_textView));
        }
        return texts;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String headerTip() {
        return text(list, R.id.head_tipsTextView);
    }

    private void pick(int tab, int listId, String item) {
        ((ViewGroup) screen.findViewById(R.id.expandtab_view)).getChildAt(tab).performClick();
        // Runs pending main-looper work so the tab's popup is showing before its content is read.
        shadowOf(Looper.getMainLooper()).idle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = content.findViewById(listId);
        // Only rows already laid out as children are searched, matched on exact text.
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView row = (TextView) items.getChildAt(i);
            if (item.equals(row.getText().toString())) {
                row.performClick();
                settle();
                return;
            }
        }
        // No item matched, so the test fails here and does not click the wrong row.
        throw new AssertionError("no item " + item + " in tab " + tab);
    }

    private void scrollToEnd() {
        // One half-height scroll per item is more than enough to reach the end and let the list
        // ask for the next page.
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        settle();
    }

    private void pullDown() {
        // Every event shares one timestamp. The move to 1000 px goes far past the refresh
        // threshold, and the release at the same point starts the reload.
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 5);
        touch(t, MotionEvent.ACTION_MOVE, 60);
        touch(t, MotionEvent.ACTION_MOVE, 1000);
        touch(t, MotionEvent.ACTION_UP, 1000);
    }

    private void touch(long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 20, y, 0);
        // Sent through dispatchTouchEvent, so the events reach the list the way real touches
        // would, and each is recycled once handled.
        list.dispatchTouchEvent(event);
        event.recycle();
    }
}
