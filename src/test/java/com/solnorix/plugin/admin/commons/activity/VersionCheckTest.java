package com.solnorix.plugin.admin.commons.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.solnorix.dialog.CommonDialog;
import com.solnorix.dialog.DialogResources;
import com.solnorix.phantom.plugin.consignorbusiness.PluginTestBase;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorActivitiesDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The plugin-version check of BaseAdminPluginActivity for a screen that opts in. */
public class VersionCheckTest extends PluginTestBase {

    public static class CheckedScreen extends ConsignorActivitiesDetailActivity {
        @Override
        protected boolean needsVersionCheck() {
            return true;
        }
    }

    private static String minVersion(String applicationId, int versionCode) {
        return "{\"applicationId\":\"" + applicationId + "\",\"versionCode\":" + versionCode
                + ",\"applicationName\":\"Consignor business\"}";
    }

    @Test
    public void aHigherMinimumShowsTheUpgradeDialogWhoseButtonsLeaveTheScreen() {
        host.onlineConfig.put("pluginMinVersion",
                "[" + minVersion("com.other.plugin", 99999) + "," + minVersion("com.solnorix.phantom.plugin.consignorbusiness", 10202) + "]");
        CheckedScreen screen = open(CheckedScreen.class, new Intent());
        CommonDialog dialog = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Notice", text(dialog, DialogResources.IdRes.dialog_tv_title));
        assertEquals("This version of Consignor business is too old. Please upgrade it.",
                text(dialog, DialogResources.IdRes.dialog_tv_content));
        assertEquals("Go back", text(dialog, DialogResources.IdRes.dialog_btn_left));
        assertEquals("Upgrade", text(dialog, DialogResources.IdRes.dialog_btn_right));
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.findViewById(DialogResources.IdRes.dialog_btn_right).performClick();
        settle();
        assertEquals(List.of("wlqq://activity/plugin_update"), host.routes);
        assertTrue(screen.isFinishing());

        CheckedScreen again = open(CheckedScreen.class, new Intent());
        ((CommonDialog) ShadowDialog.getLatestDialog()).findViewById(DialogResources.IdRes.dialog_btn_left).performClick();
        assertTrue(again.isFinishing());
        assertEquals(1, host.routes.size());
    }

    @Test
    public void anEqualMinimumOrAScreenThatDoesNotOptInShowsNoDialog() {
        host.onlineConfig.put("pluginMinVersion",
                "[" + minVersion("com.other.plugin", 99999) + "," + minVersion("com.solnorix.phantom.plugin.consignorbusiness", 10201) + "]");
        ShadowDialog.reset();
        CheckedScreen screen = open(CheckedScreen.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(screen.isFinishing());

        host.onlineConfig.put("pluginMinVersion", "[" + minVersion("com.solnorix.phantom.plugin.consignorbusiness", 10202) + "]");
        open(ConsignorActivitiesDetailActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());

        for (String broken : new String[] {"", "not json"}) {
            host.onlineConfig.put("pluginMinVersion", broken);
            assertFalse("config " + broken, open(CheckedScreen.class, new Intent()).isFinishing());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
