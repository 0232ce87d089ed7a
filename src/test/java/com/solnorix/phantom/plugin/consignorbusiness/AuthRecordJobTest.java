/*
 * Drives the apply-auth-record screen through its date picker and its pull-down refresh. For each
 * chosen day it checks the request the screen sends and the rows it then shows. Every test first
 * calls openAsTheListDoes, which turns touch mode on and opens the screen with employee id 9001;
 * the @After method turns touch mode off again. pick and pullDown act on the UI. lastRequest,
 * names and row then read back what the server recorded and what the list adapter holds.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.solnorix.host.client.http.wlqq.WlqqTaskResult;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ApplyAuthRecordActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.AuthRecord;
import com.solnorix.phantom.plugin.consignorbusiness.request.AuthInfoRequest;
import com.solnorix.server.StandInServer;
import com.solnorix.server.StandInServer.RecordedRequest;
import com.solnorix.swipemenulistview.SwipeMenuListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/** The auth applications submitted by the signed-in admin, day by day. */
public class AuthRecordJobTest extends PluginTestBase {

    /**
     * Set by openAsTheListDoes, so each test must call that before any helper that reads the
     * screen.
     */
    private ApplyAuthRecordActivity screen;

    /**
     * openAsTheListDoes switches touch mode on for the instrumentation, and this undoes it so the
     * setting does not carry into the next test.
     */
    @After
    public void leaveTouchMode() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @Test
    public void opensOnTodayThenEachPickedDayShowsItsOwnRecords() {
        openAsTheListDoes();
        // At open the day is today, in yyyy-MM-dd form, and the same text goes out as
        // applyAuthDay.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, shownDay());
        RecordedRequest sent = lastRequest();
        assertEquals("UC", sent.hostType);
        assertEquals("/mobile/user/alliance/get-auth-info", sent.action);
        // 9001 is the employee_id extra put in the intent, sent on as allianceUserId.
        assertEquals("9001", sent.param("allianceUserId"));
        assertEquals(today, sent.param("applyAuthDay"));
        assertEquals("CONSIGNOR", sent.param("userCharacter"));

        // pick takes a calendar month from 1 to 12; it converts to the picker's zero-based month
        // itself.
        pick(2026, 12, 11);
        assertEquals("2026-12-11", shownDay());
        assertEquals("2026-12-11", lastRequest().param("applyAuthDay"));
        assertEquals(List.of("Kim Lowe", "Jack Cole", "Ivy Ward"), names());
        // Index 1 is Jack Cole, the only record of this day with a refusal reason.
        View failed = row(1);
        assertEquals("310101198812120022", text(failed, R.id.tv_ic_no));
        assertEquals("13900003102", text(failed, R.id.tv_mobile));
        assertEquals("Cole Hardware", text(failed, R.id.tv_company_info));
        assertEquals("2026-12-11 14:40:00", text(failed, R.id.tv_submit_time));
        // A failed result is red and shows its reason; Verifying and Not verified both use the
        // orange #EF6C00 and leave the reason empty.
        assertResult(failed, "Verification failed", "#E53935", "ID photo is blurred");
        assertResult(row(0), "Verifying", "#EF6C00", "");
        assertResult(row(2), "Verified", "#2E7D32", "");

        pick(2026, 12, 12);
        assertEquals("2026-12-12", shownDay());
        assertEquals("2026-12-12", lastRequest().param("applyAuthDay"));
        assertEquals(List.of("Ned Hale", "Mia Stone", "Leo Frost"), names());
        assertResult(row(2), "Not verified", "#EF6C00", "");
    }

    @Test
    public void aDayWithoutRecordsShowsTheHintUntilADayWithSome() {
        openAsTheListDoes();
        pick(2026, 12, 10);
        assertEquals("9001", lastRequest().param("allianceUserId"));
        assertEquals(0, names().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data_hint).getVisibility());

        pick(2026, 12, 11);
        assertEquals(3, names().size());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data_hint).getVisibility());
    }

    @Test
    public void thePickerStartsOnTheShownDayAndOffersNoDayAfterToday() {
        openAsTheListDoes();
        pick(2026, 12, 11);
        // Reopens the picker to see which day it starts on; DatePicker months are zero-based, so
        // December 11 reads back as 2026, 11, 11.
        screen.findViewById(R.id.tv_apply_time).performClick();
        DatePicker picker = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        assertEquals(List.of(2026, 11, 11), List.of(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()));

        LocalDate today = LocalDate.now();
        // A day in next year cannot be chosen, so the shown day and the request stay on today.
        pick(today.getYear() + 1, 1, 1);
        // Built without zero padding, so single-digit months and days read differently from the
        // yyyy-MM-dd text shown at open.
        String shown = today.getYear() + "-" + today.getMonthValue() + "-" + today.getDayOfMonth();
        assertEquals(shown, shownDay());
        assertEquals(shown, lastRequest().param("applyAuthDay"));
    }

    @Test
    public void aFailedLoadKeepsTheRowsAndStopsTheRefresh() {
        openAsTheListDoes();
        pick(2026, 12, 11);
        SwipeMenuListView list = screen.findViewById(R.id.lv_list_view);
        List<String> failures = new ArrayList<>();
        // With the server stopped, both the pull-down reload and the direct request below fail to
        // connect.
        server.stop();
        try {
            pullDown(list);
            // Right after the drag the header is in state 2; once the failed load is handled it is
            // expected in state 3.
            assertEquals(2, list.headerState);
            HashMap<String, Object> params = new HashMap<>();
            params.put("allianceUserId", 9001L);
            params.put("applyAuthDay", "2026-12-11");
            // A request built by hand with the same ids, so the status and message of a failed
            // load can be captured; super keeps the default failure handling.
            new AuthInfoRequest(params) {
                @Override
                public void onFailure(WlqqTaskResult.Status status, String message) {
                    super.onFailure(status, message);
                    failures.add(status + ": " + message);
                }
            }.execute();
            settle();
        } finally {
            server = StandInServer.start();
        }
        assertEquals(List.of("CANNOT_CONNECT: Cannot connect to the server"), failures);
        assertEquals(3, list.headerState);
        // The failure leaves the three rows in place and the no-data hint hidden.
        assertEquals(List.of("Kim Lowe", "Jack Cole", "Ivy Ward"), names());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data_hint).getVisibility());

        // After the restart a second pull reloads the same picked day, and the header again ends
        // in state 3.
        pullDown(list);
        settle();
        assertEquals("2026-12-11", lastRequest().param("applyAuthDay"));
        assertEquals(3, list.headerState);
    }

    private void openAsTheListDoes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAuthRecordActivity.class);
        // Same extra name and value the list screen sends when it opens this screen.
        intent.putExtra("employee_id", 9001L);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        screen = open(ApplyAuthRecordActivity.class, intent);
    }

    private void pick(int year, int month, int day) {
        screen.findViewById(R.id.tv_apply_time).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // updateDate takes a zero-based month, hence month - 1.
        dialog.updateDate(year, month - 1, day);
        // Confirming with the positive button applies the date; the test then calls settle before
        // returning.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void pullDown(SwipeMenuListView list) {
        long t = SystemClock.uptimeMillis();
        // A drag from the top to 4000 px, far enough to pass the list's refresh threshold; each
        // move gets a later timestamp than the one before.
        int[] ys = {0, 40, 80, 2000, 4000};
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.onTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 5, ys[i], 0));
        }
        list.onTouchEvent(MotionEvent.obtain(t, t + 9, MotionEvent.ACTION_UP, 5, ys[ys.length - 1], 0));
    }

    private RecordedRequest lastRequest() {
        // Fails with an index error if no request has been recorded yet.
        return server.requests.get(server.requests.size() - 1);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object r : rows(screen.<SwipeMenuListView>findViewById(R.id.lv_list_view))) {
            names.add(((AuthRecord) r).realname);
        }
        return names;
    }

    private View row(int index) {
        SwipeMenuListView list = screen.findViewById(R.id.lv_list_view);
        // Adapter positions count the list's header views first, so the data index is shifted by
        // getHeaderViewsCount.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
        // Checks that the built row matches the record at the same index, so an off-by-one shift
        // fails here and not in a later field check.
        assertEquals(names().get(index), text(row, R.id.tv_name));
        return row;
    }

    private static void assertResult(View row, String result, String colour, String reason) {
        assertEquals(result, text(row, R.id.tv_auth_result));
        // The expected colour is parsed from its hex text and compared with the colour the view
        // has now.
        assertEquals(Color.parseColor(colour), ((TextView) row.findViewById(R.id.tv_auth_result)).getCurrentTextColor());
        assertEquals(reason, text(row, R.id.tv_refuse_reason));
    }

    private String shownDay() {
        return ((TextView) screen.findViewById(R.id.tv_apply_time)).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
