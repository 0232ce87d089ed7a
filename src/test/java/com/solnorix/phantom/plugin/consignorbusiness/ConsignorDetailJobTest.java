/*
 * Opens the consignor detail screen for several user ids. It checks the header and tab fields the
 * screen fills, the requests it sends on open and where each tap leads: host routes, started
 * activities, tracked events and reported actions. openDetail starts the screen the way another
 * activity would, through ConsignorDetailActivity.start. It then clears whatever the screen itself
 * started, so nextStarted sees only activities started by later taps. Assertions read state held
 * by the shared server and host objects. host.onlineConfig is filled before opening when a test
 * needs it.
 */
package com.solnorix.phantom.plugin.consignorbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorActivitiesDetailActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorBusinessStatusActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorDetailActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorDetail;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** Job: a consignor's detail, its "more" menu and the business actions on it. */
public class ConsignorDetailJobTest extends PluginTestBase {

    /**
     * Lets assertShown pairs name a visibility in place of a text.
     */
    private static final int GONE = View.GONE;
    /**
     * Web pages open through the common_web route with one of these URLs in its url parameter;
     * AVATAR is the head image expected for consignor 2001.
     */
    private static final String WEB = "http://127.0.0.1:18923/web/consignor/";
    private static final String AVATAR = "http://127.0.0.1:18923/avatars/2001.png";

    @Test
    public void opensTwoConsignorsWithTheirOwnHeaderAndTab() {
        ConsignorDetailActivity alan = openDetail("2001");
        // Opening sends one combo-count request and one detail request, both with domainId 1. They
        // are compared as a set so their order does not matter, and the size check below rules out
        // extra requests.
        assertEquals(Set.of("PLUTUS /mobile/order/count-buy-combo 2001/1", "CRMOP /mobile/consignor/detail 2001/1"),
                server.requests.stream().map(r -> r.hostType + " " + r.action + " " + r.param("userId") + "/"
                        + r.param("domainId")).collect(Collectors.toSet()));
        assertEquals(2, server.requests.size());
        // One loading dialog was shown and is dismissed once both replies are handled.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // For ll_common_labels the expected text is the label names joined by "|", built by
        // labels().
        assertShown(alan, R.id.tv_name_phone, "Alan Reed", R.id.tv_consignor_permission_status, "Paid member",
                R.id.tv_authenticate, "Verified", R.id.ll_common_labels, "Ships daily|Long routes",
                R.id.tv_register_date, "Registered 2024-03-14", R.id.tv_consignor_location, "18 Harbour Road, Central District",
                R.id.tv_company_name, "Reed Grain Trading Co.", R.id.ll_consignor_pay_freight_container, "Pay freight",
                R.id.tv_pay_freight_tips, "Not applied yet, tap to apply", R.id.tv_service_charge_tag, "Charged by: Cloud",
                R.id.tv_service_belong_loc, "Member region: Central District", R.id.tv_start_member_data,
                "Member since: 2024-04-01", R.id.tv_consignor_combo_times, "11 times",
                R.id.tv_member_buy_now, "Buy membership", R.id.ll_pay_freight_data, GONE);

        ConsignorDetailActivity dora = openDetail("2004");
        // Consignor 2004 has no paid status, no labels and no member data: the status line and buy
        // button are hidden and the member fields read "none".
        assertShown(dora, R.id.tv_name_phone, "Dora Lin", R.id.tv_consignor_permission_status, GONE,
                R.id.tv_authenticate, "Not verified", R.id.ll_common_labels, "",
                R.id.tv_register_date, "Registered 2026-10-28", R.id.tv_consignor_location, "77 Orchard Row, South District",
                R.id.tv_company_name, "Lin Fresh Produce", R.id.tv_pay_freight_tips, "Application under review",
                R.id.tv_service_charge_tag, "Charged by: none", R.id.tv_service_belong_loc, "Member region: none",
                R.id.tv_start_member_data, "Member since: none", R.id.tv_consignor_combo_times, "0 times",
                R.id.tv_member_buy_now, GONE, R.id.ll_pay_freight_data, GONE);
    }

    @Test
    public void phoneIsReportedBeforeDialingAndMoreMenuRoutesWithTheIds() throws Exception {
        host.onlineConfig.put("open_consignor_modify", "true");
        ConsignorDetailActivity screen = openDetail("2001");
        // press does not settle, so the empty route list shows that dialing waits until the phone
        // action has been reported to the server.
        press(screen.findViewById(R.id.img_tel));
        assertTrue(host.routes.isEmpty());
        settle();
        // The report carries its ids as JSON in actionInfo, read back here.
        JSONObject info = new JSONObject(server.actions.get(0).actionInfo);
        assertEquals("c_business_phone 2001 13900002001",
                server.actions.get(0).type + " " + info.getString("userId") + " " + info.getString("user_phone"));
        // The dial request is a route whose params query holds JSON with the number under
        // "mobile".
        Uri call = Uri.parse(host.routes.get(0));
        assertEquals("wlqq://activity/plugin_service call_phone 13900002001", base(host.routes.get(0)) + " "
                + call.getQueryParameter("action") + " " + new JSONObject(call.getQueryParameter("params")).getString("mobile"));

        host.routes.clear();
        // Combo recycle is tapped twice to check that a repeat gives the same route. Each item
        // click must close the popup before the next loop opens it again.
        for (int item : new int[] {R.id.tv_change_information, R.id.tv_combo_recycle, R.id.tv_combo_recycle, R.id.tv_combo_record}) {
            screen.findViewById(R.id.iv_more).performClick();
            assertTrue(popup().isShowing());
            popup().getContentView().findViewById(item).performClick();
            assertFalse(popup().isShowing());
            settle();
        }
        assertIds(host.routes.get(0), "wlqq://activity/consignor_visit_info_supplement", "userId", "domainId", "2001");
        // One consignor/get request across all four taps, so the repeated recycle tap does not
        // fetch the user again.
        assertEquals(1, count("/mobile/user/consignor/get"));
        // The recycle route carries the consignor as JSON right after the prefix; assertCombo
        // checks six of its fields.
        assertCombo(host.routes.get(1), "wlqq://consignor_recycle_commbo/");
        assertEquals(host.routes.get(1), host.routes.get(2));
        assertIds(host.routes.get(3), "wlqq://activity/my_order_record", "userId", "domainId", "2001");
        assertEquals(List.of("c_detail_tel", "c_detail_modify_profile", "c_detail_combo_recycle",
                "c_detail_combo_recycle", "c_detail_combo_record"), tracked());

        // With the config cleared, the change-information item is hidden in the menu of consignor
        // 2002.
        host.onlineConfig.clear();
        openDetail("2002").findViewById(R.id.iv_more).performClick();
        assertEquals(GONE, popup().getContentView().findViewById(R.id.tv_change_information).getVisibility());
    }

    @Test
    public void tabActionsRouteWithTheIdsAndAPayFreightResultReloads() throws Exception {
        ConsignorDetailActivity screen = openDetail("2001");
        // Buy combo is tapped twice: both give the same route and share the single consignor/get
        // request checked below.
        for (int id : new int[] {R.id.tv_member_buy_now, R.id.ll_consignor_insurance, R.id.ll_buy_combo, R.id.ll_buy_combo}) {
            tap(screen.findViewById(id));
        }
        String vip = web(host.routes.get(0));
        assertIds(vip, WEB + "vip-sale", "userId", "domainId", "2001");
        assertEquals("Alan Reed " + AVATAR, Uri.parse(vip).getQueryParameter("realName") + " " + Uri.parse(vip).getQueryParameter("headUrl"));
        // This URL goes through URLDecoder once more before its ids are read.
        assertIds(URLDecoder.decode(web(host.routes.get(1)), "UTF-8"), WEB + "insurance", "userId", "domainId", "2001");
        assertEquals(1, count("/mobile/user/consignor/get"));
        assertCombo(host.routes.get(2), "wlqq://consignor_buy_commbo/");
        assertEquals(host.routes.get(2), host.routes.get(3));

        tap(screen.findViewById(R.id.ll_active_joined_situation));
        Intent activities = nextStarted(screen);
        assertEquals(ConsignorActivitiesDetailActivity.class.getName(), activities.getComponent().getClassName());
        assertEquals("2001/1", activities.getStringExtra("userId") + "/" + activities.getStringExtra("domainId"));

        tap(screen.findViewById(R.id.ll_consignor_pay_freight));
        // peek leaves the started intent in place for the get call that follows, which reads the
        // request code.
        Intent status = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(2, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertEquals(ConsignorBusinessStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals(2001, ((ConsignorDetail) status.getSerializableExtra("consignor_info")).userId);
        // A cancelled result must not reload; only RESULT_OK sends a second detail request, and
        // the combo count is not requested again.
        shadowOf(screen).receiveResult(status, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(1, count("/mobile/consignor/detail"));
        shadowOf(screen).receiveResult(status, Activity.RESULT_OK, null);
        settle();
        assertEquals(2, count("/mobile/consignor/detail"));
        assertEquals(1, count("/mobile/order/count-buy-combo"));
        assertEquals(List.of("c_detail_member", "c_detail_insurance", "c_detail_combo_sell", "c_detail_combo_sell",
                "c_detail_activity", "c_detail_pay_freight"), tracked());
    }

    @Test
    public void payFreightStatesMemberAccountsAndChargingParty() {
        ConsignorDetailActivity passed = openDetail("2003");
        assertShown(passed, R.id.tv_pay_freight_tips, "Approved", R.id.ll_pay_freight_data, View.VISIBLE,
                R.id.tv_member_buy_now, GONE);
        tap(passed.findViewById(R.id.ll_pay_freight_data));
        // The pay-freight page uses consignorId and consignorDomainId as its id keys, not userId
        // and domainId.
        assertIds(web(host.routes.get(0)), WEB + "pay-freight", "consignorId", "consignorDomainId", "2003");
        // Cleared so nextStarted returns the activity started by the next tap and nothing left
        // from earlier.
        shadowOf(passed).clearNextStartedActivities();
        tap(passed.findViewById(R.id.ll_consignor_pay_freight));
        assertEquals(ConsignorBusinessStatusActivity.class.getName(), nextStarted(passed).getComponent().getClassName());

        ConsignorDetailActivity closed = openDetail("2005");
        assertShown(closed, R.id.tv_pay_freight_tips, "Closed", R.id.ll_pay_freight_data, View.VISIBLE,
                R.id.tv_member_buy_now, "Buy membership", R.id.tv_service_charge_tag, "Charged by: Truck");
        // In the Closed state tapping the pay-freight row starts nothing.
        tap(closed.findViewById(R.id.ll_consignor_pay_freight));
        assertNull(nextStarted(closed));
    }

    @Test
    public void missingConsignorShowsTheServersErrorAndNoFields() {
        ConsignorDetailActivity screen = openDetail("9999");
        // The toast shows the server's error message as sent, and the text fields stay empty.
        assertEquals("No consignor with userId 9999 in domain 1", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertShown(screen, R.id.tv_name_phone, "", R.id.tv_company_name, "", R.id.tv_consignor_combo_times, "");
    }

    private ConsignorDetailActivity openDetail(String userId) {
        // A plain activity acts as the caller so the intent start() builds can be taken from it
        // and opened.
        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        ConsignorDetailActivity.start(launcher, userId, "1");
        ConsignorDetailActivity screen = open(ConsignorDetailActivity.class, nextStarted(launcher));
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    /**
     * Moves the main looper clock one second on before clicking; unlike tap, it does not settle,
     * so work the click queues can be checked before it runs.
     */
    private static void press(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    private static void tap(View view) {
        press(view);
        settle();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private long count(String action) {
        return server.requests.stream().filter(r -> r.action.equals(action)).count();
    }

    private List<String> tracked() {
        // Keeps only the value of the "label" key in each event; an event with no label stays
        // whole, since replaceAll then changes nothing.
        return host.trackEvents.stream().map(e -> e.replaceAll(".*\"label\":\"([^\"]*)\".*", "$1")).collect(Collectors.toList());
    }

    /**
     * Every id check expects domain 1, the domain openDetail always passes.
     */
    private static void assertIds(String url, String base, String userKey, String domainKey, String userId) {
        assertEquals(base, base(url));
        assertEquals(userId + "/1", Uri.parse(url).getQueryParameter(userKey) + "/" + Uri.parse(url).getQueryParameter(domainKey));
    }

    private static void assertCombo(String route, String prefix) throws Exception {
        assertTrue(route, route.startsWith(prefix));
        // Whatever follows the prefix must parse as a JSON object, or this throws.
        JSONObject user = new JSONObject(route.substring(prefix.length()));
        assertEquals("2001 1 Alan Reed 13900002001 310101198803140012 " + AVATAR,
                String.join(" ", user.getString("userId"), user.getString("domainId"), user.getString("realName"),
                        user.getString("mobile"), user.getString("icNo"), user.getString("headUrl")));
    }

    private static String web(String route) {
        assertEquals("wlqq://activity/common_web", base(route));
        return Uri.parse(route).getQueryParameter("url");
    }

    /**
     * A URL without '?' is returned as it is.
     */
    private static String base(String url) {
        return url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
    }

    /**
     * Arguments come in id, expected pairs. An Integer expected is checked against the visibility.
     * A String expected also requires VISIBLE and is compared with the text or with the joined
     * labels. The view's resource name is the failure message.
     */
    private static void assertShown(Activity screen, Object... idsAndValues) {
        for (int i = 0; i < idsAndValues.length; i += 2) {
            View view = screen.findViewById((Integer) idsAndValues[i]);
            Object expected = idsAndValues[i + 1];
            String name = screen.getResources().getResourceEntryName(view.getId());
            assertEquals(name, expected instanceof Integer ? expected : View.VISIBLE, view.getVisibility());
            if (expected instanceof String) {
                assertEquals(name, expected, view instanceof TextView ? ((TextView) view).getText().toString() : labels((ViewGroup) view));
            }
        }
    }

    private static String labels(ViewGroup layout) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View label = layout.getChildAt(i);
            // A child is either a TextView or a layout holding tv_label_name; an empty layout
            // gives "".
            names.add(((TextView) (label instanceof TextView ? label : label.findViewById(R.id.tv_label_name))).getText().toString());
        }
        return String.join("|", names);
    }
}
