/*
 * Tests the consignor search screen: keyword searches from the button, the Enter key or the
 * keyboard's done action, an empty keyword, clearing the text, the register button, and a place
 * picked through the host's map route. Each test calls openScreen first, which sets the screen
 * field that every helper reads. Shown rows are read through rows(), so header views and null
 * items are left out. Assertions check request params, host.routes and server.actions.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorDetailActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.SearchConsignorLabelActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorPortrait;
import com.solnorix.server.StandInServer.RecordedRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job: searching consignors by keyword or by a place picked on the host's map (SearchConsignorLabelActivity).
 */
public class SearchJobTest extends PluginTestBase {

    /**
     * Null until openScreen runs.
     */
    private SearchConsignorLabelActivity screen;

    private void openScreen() {
        screen = open(SearchConsignorLabelActivity.class, new Intent());
    }

    private EditText searchText() {
        return (EditText) screen.findViewById(R.id.et_search);
    }

    private void type(String text) {
        searchText().setText(text);
    }

    private void pressSearchButton() {
        screen.findViewById(R.id.tv_search).performClick();
        settle();
    }

    private ListView list() {
        return (ListView) screen.findViewById(R.id.lv_list_view);
    }

    /**
     * Casts each data row to ConsignorPortrait and keeps user ids in list order.
     */
    private List<Long> shownIds() {
        List<Long> ids = new ArrayList<>();
        for (Object row : rows(list())) {
            ids.add(((ConsignorPortrait) row).userId);
        }
        return ids;
    }

    /**
     * Matching requests in send order.
     */
    private List<RecordedRequest> requests(String action) {
        List<RecordedRequest> found = new ArrayList<>();
        for (RecordedRequest r : server.requests) {
            if (r.action.equals(action)) {
                found.add(r);
            }
        }
        return found;
    }

    private View noData() {
        return screen.findViewById(R.id.ll_no_data);
    }

    @Test
    public void keywordShowsTheMatchingConsignorsAndARowOpensItsDetail() {
        openScreen();
        // Opening the screen sends no request; searching waits for the user.
        assertTrue(server.requests.isEmpty());

        type("co");
        pressSearchButton();

        List<RecordedRequest> sent = requests("/mobile/consignor/search-by-keyword");
        assertEquals(1, sent.size());
        RecordedRequest request = sent.get(0);
        assertEquals("CRMOP", request.hostType);
        assertEquals("co", request.param("keyword"));
        // pn is "1" for a fresh search.
        assertEquals("1", request.param("pn"));
        // The location sent is the host's, compared with a 1e-9 tolerance after parsing.
        assertEquals(host.lat, Double.parseDouble(request.param("latitude")), 1e-9);
        assertEquals(host.lon, Double.parseDouble(request.param("longitude")), 1e-9);
        assertEquals(List.of(2001L, 2002L), shownIds());
        assertEquals(View.GONE, noData().getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = list();
        // Positions for performItemClick count header views, so the second data row sits at the
        // header count + 1.
        int second = list.getHeaderViewsCount() + 1;
        list.performItemClick(null, second, list.getAdapter().getItemId(second));
        Intent detail = nextStarted(screen);
        assertEquals(ConsignorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the row's user id as a string and domainId "1".
        assertEquals("2002", detail.getStringExtra("userId"));
        assertEquals("1", detail.getStringExtra("domainId"));
    }

    @Test
    public void noMatchFromTheKeyboardShowsTheNoDataLayoutAndRegisterPassesOnlyAMobileNumber() {
        openScreen();
        type("13912345678");
        // An Enter key-down on the text field starts the search.
        searchText().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        settle();

        assertEquals("13912345678", requests("/mobile/consignor/search-by-keyword").get(0).param("keyword"));
        assertTrue(shownIds().isEmpty());
        assertEquals(View.VISIBLE, noData().getVisibility());

        screen.findViewById(R.id.btn_register).performClick();
        // Takes the host's latest route. Its query is stripped for the base comparison, and the
        // typed number travels as bindMobile with rg_cg_action=true.
        Uri withNumber = Uri.parse(host.routes.get(host.routes.size() - 1));
        assertEquals("wlqq://activity/consignor_register", withNumber.buildUpon().clearQuery().build().toString());
        assertEquals("13912345678", withNumber.getQueryParameter("bindMobile"));
        assertEquals("true", withNumber.getQueryParameter("rg_cg_action"));

        type("Nobody Known");
        pressSearchButton();
        assertEquals(View.VISIBLE, noData().getVisibility());
        screen.findViewById(R.id.btn_register).performClick();
        // After a name search, the register route carries no query at all.
        assertEquals("wlqq://activity/consignor_register", host.routes.get(host.routes.size() - 1));

        type("Nobody Else");
        // Calling onEditorAction directly shows the done action searches even without a key event.
        searchText().onEditorAction(EditorInfo.IME_ACTION_DONE);
        settle();
        List<RecordedRequest> searches = requests("/mobile/consignor/search-by-keyword");
        assertEquals("the keyboard's action key, sent without a key event, searches", "Nobody Else",
                searches.get(searches.size() - 1).param("keyword"));
    }

    @Test
    public void emptyKeywordSearchesByLocationOnlyAndClearingTheTextLoadsNothing() {
        openScreen();
        type("");
        pressSearchButton();

        RecordedRequest request = requests("/mobile/consignor/search-by-keyword").get(0);
        // An empty keyword leaves the parameter out, and the search returns ids 2001 to 2020.
        assertNull(request.param("keyword"));
        assertEquals(20, shownIds().size());
        assertEquals(2001L, (long) shownIds().get(0));
        assertEquals(2020L, (long) shownIds().get(19));

        type("co");
        pressSearchButton();
        assertEquals(List.of(2001L, 2002L), shownIds());
        int sent = server.requests.size();

        // The clear icon shows while text is present. Clicking it empties the text and hides the
        // icon, sends no request and keeps the previous rows.
        View clear = screen.findViewById(R.id.iv_clear_search);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        settle();
        assertEquals("", searchText().getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(sent, server.requests.size());
        assertEquals(List.of(2001L, 2002L), shownIds());
    }

    @Test
    public void aPickedPlaceListsTheConsignorsNearestToItFirst() {
        openScreen();
        // The right button routes to the host's map and starts it for a result with request code
        // 20.
        screen.findViewById(R.id.right_btn_container).performClick();
        assertEquals(List.of("wlqq://activity/map_address_collection"), host.routes);
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(20, picker.requestCode);
        assertEquals(Uri.parse("wlqq://activity/map_address_collection"), picker.intent.getData());

        // The picked place comes back as JSON under the "jsonData" extra.
        Intent result = new Intent().putExtra("jsonData", "{\"city\":\"Port City\",\"address\":\"2 Kiln Avenue\","
                + "\"latitude\":31.3199,\"longitude\":121.5299}");
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, result);
        settle();

        // After a pick the search box is hidden and the title shows the picked city.
        assertEquals(View.GONE, screen.findViewById(R.id.sv_search_view).getVisibility());
        assertEquals("Port City", ((TextView) screen.findViewById(R.id.middle_view)).getText().toString());

        // Exactly one action is logged: type c_change_map, the screen's class name as remark, and
        // actionInfo JSON with target_loc and current_loc.
        assertEquals(1, server.actions.size());
        assertEquals("c_change_map", server.actions.get(0).type);
        assertEquals(SearchConsignorLabelActivity.class.getName(), server.actions.get(0).remark);
        JsonObject info = JsonParser.parseString(server.actions.get(0).actionInfo).getAsJsonObject();
        JsonObject target = info.getAsJsonObject("target_loc");
        assertEquals(31.3199, target.get("latitude").getAsDouble(), 1e-9);
        assertEquals(121.5299, target.get("longitude").getAsDouble(), 1e-9);
        assertEquals("2 Kiln Avenue", target.get("address").getAsString());
        assertEquals(host.lat, info.getAsJsonObject("current_loc").get("latitude").getAsDouble(), 1e-9);

        // The address search sends the picked coordinates as addressLat/addressLng and the host's
        // own location as latitude.
        RecordedRequest request = requests("/mobile/consignor/search-by-address").get(0);
        assertEquals(31.3199, Double.parseDouble(request.param("addressLat")), 1e-9);
        assertEquals(121.5299, Double.parseDouble(request.param("addressLng")), 1e-9);
        assertEquals(host.lat, Double.parseDouble(request.param("latitude")), 1e-9);

        List<ConsignorPortrait> rows = rows(list());
        assertEquals(20, rows.size());
        // User 2008 comes first, and each distance is no smaller than the one before it.
        assertEquals(2008L, rows.get(0).userId);
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).distance <= rows.get(i).distance);
        }
    }
}
