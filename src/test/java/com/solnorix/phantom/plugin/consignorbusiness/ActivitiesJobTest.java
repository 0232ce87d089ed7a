/*
 * Opens ConsignorActivitiesDetailActivity with intents built by its own start method and checks
 * the request it sends, the rows it shows and the list's header state. One test compares two
 * consignors in the same domain, one covers null or empty ids, and one covers an error reply.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorActivitiesDetailActivity;
import com.solnorix.server.StandInServer.RecordedRequest;
import com.solnorix.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The activities available to a consignor (ConsignorActivitiesDetailActivity). */
public class ActivitiesJobTest extends PluginTestBase {

    /**
     * Both the status text and the left bar use these colours.
     */
    private static final String JOINED = "#9E9E9E";
    private static final String NOT_JOINED = "#E53935";

    @Test
    public void eachConsignorSeesItsOwnActivitiesJoinedOrNot() {
        ActivityController<ConsignorActivitiesDetailActivity> controller =
                Robolectric.buildActivity(ConsignorActivitiesDetailActivity.class, started("2001", "1")).create();
        SwipeMenuListView list = controller.get().findViewById(R.id.lv_activities);
        // headerState reads 2 after create alone and must read 3 only once the activity is shown
        // and settle has run.
        assertEquals(2, list.headerState);
        controller.start().resume().visible();
        settle();
        assertEquals(3, list.headerState);
        // The first recorded request is the list call, sent with the ids from the intent.
        RecordedRequest sent = server.requests.get(0);
        assertEquals("ACTIVITY", sent.hostType);
        assertEquals("/mobile/user/available/activity/list", sent.action);
        assertEquals("2001", sent.param("userId"));
        assertEquals("1", sent.param("domainId"));

        assertEquals(2, rows(list).size());
        View winter = row(list, 0);
        assertEquals("Winter freight rebate", text(winter, R.id.tv_activity_name));
        assertEquals("2026-12-01 to 2027-02-28", text(winter, R.id.tv_activity_term_of_validity));
        // The rules are numbered from 1, and each line ends in a newline, the last one too.
        assertEquals("1. Book at least 5 loads a month\n2. Pay the freight online\n", text(winter, R.id.tv_activity_roles));
        assertStatus(winter, "Joined", JOINED);
        View newRoute = row(list, 1);
        assertEquals("New route bonus", text(newRoute, R.id.tv_activity_name));
        assertEquals("2026-11-15 to 2027-01-15", text(newRoute, R.id.tv_activity_term_of_validity));
        assertStatus(newRoute, "Not joined", NOT_JOINED);

        // Same domain, different user: one activity can be joined by one consignor and not by the
        // other, and each sees a list of its own.
        SwipeMenuListView other = open(ConsignorActivitiesDetailActivity.class, started("2002", "1"))
                .findViewById(R.id.lv_activities);
        assertEquals(2, rows(other).size());
        assertEquals("Winter freight rebate", text(row(other, 0), R.id.tv_activity_name));
        assertStatus(row(other, 0), "Not joined", NOT_JOINED);
        assertEquals("Certification bonus", text(row(other, 1), R.id.tv_activity_name));
        assertStatus(row(other, 1), "Joined", JOINED);
    }

    @Test
    public void aMissingIdRequestsNothingAndLeavesTheListEmpty() {
        // A null userId, a null domainId and an empty userId each open an empty list with
        // headerState 3.
        for (Intent intent : List.of(started("2001", null), started(null, "1"), started("", "1"))) {
            SwipeMenuListView list = open(ConsignorActivitiesDetailActivity.class, intent).findViewById(R.id.lv_activities);
            assertEquals(0, rows(list).size());
            assertEquals(3, list.headerState);
        }
        // Checked after the loop: none of the three intents led to a request.
        assertEquals(0, server.requests.size());
    }

    @Test
    public void anErrorReplyShowsItsMessageAndEndsTheRefresh() {
        SwipeMenuListView list = open(ConsignorActivitiesDetailActivity.class, started("2001", "2"))
                .findViewById(R.id.lv_activities);
        // Domain 2 gets an error reply, and its message reaches the user as a toast.
        assertEquals("No consignor with userId 2001 in domain 2", ShadowToast.getTextOfLatestToast());
        assertEquals(3, list.headerState);
        assertEquals(0, rows(list).size());
    }

    private static Intent started(String userId, String domainId) {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        // The intent comes from the activity's own start method, so its extras are the ones real
        // callers send.
        ConsignorActivitiesDetailActivity.start(caller, userId, domainId);
        return nextStarted(caller);
    }

    private static View row(SwipeMenuListView list, int index) {
        // Adapter positions count the list's header views first, so row 0 sits after them; a null
        // convertView builds a fresh row on each call.
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    private static void assertStatus(View row, String status, String colour) {
        TextView statusView = row.findViewById(R.id.tv_activity_status);
        View bar = row.findViewById(R.id.v_left_color);
        assertEquals(status, statusView.getText().toString());
        assertEquals(Color.parseColor(colour), statusView.getCurrentTextColor());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // The cast holds only if the bar's background is set as a plain colour.
        assertEquals(Color.parseColor(colour), ((ColorDrawable) bar.getBackground()).getColor());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
