/*
 * Base for admin plugin screens. onCreate first registers the activity in ActivityRegistry, lets
 * subclasses restore saved state and read the launching intent, and then runs the base onCreate.
 * After that it calls initData and, when needsVersionCheck says so, compares this build's version
 * code with the host's "pluginMinVersion" config. If that config demands a newer build, a dialog
 * that cannot be cancelled appears, and both of its buttons finish the activity. onDestroy
 * unregisters the activity, so it stays in the registry from onCreate to onDestroy.
 */
package com.solnorix.plugin.admin.commons.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.solnorix.admin.commons.format.TextFormatter;
import com.solnorix.dialog.BaseDialog;
import com.solnorix.dialog.CommonDialog;
import com.solnorix.dialog.DialogResources;
import com.solnorix.dialog.listener.DialogClickListener;
import com.solnorix.dialog.model.DialogLevel;
import com.solnorix.gson.WLoadSDKGsonFactory;
import com.solnorix.plugin.admin.commons.ResourceIds;
import com.solnorix.plugin.admin.commons.app.ActivityRegistry;
import com.solnorix.plugin.admin.commons.app.AppBuildInfo;
import com.solnorix.plugin.admin.commons.bean.PluginVersionConfig;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.plugincommons.app.BaseActivity;
import com.solnorix.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseAdminPluginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered first, so the activity is in the registry even if a later step finishes it.
        ActivityRegistry.getInstance().add(this);
        if (savedInstanceState != null) {
            // Both restore hooks run before super.onCreate, so overrides cannot rely on anything
            // the base onCreate sets up.
            handleSavedInstanceState(savedInstanceState);
        }
        if (getIntent() != null) {
            parseIntentExtras(getIntent());
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception e) {
            // A failure in the base onCreate is printed and the activity is asked to finish, but
            // execution still goes on to initData and the version check below.
            e.printStackTrace();
            finish();
        }
        // true marks this as the call made on creation; the default only logs.
        initData(true);
        // The default returns false, so the remote version check is opt-in for each subclass.
        if (needsVersionCheck()) {
            checkPluginVersion();
        }
    }

    protected void initData(boolean isInitData) {
        LogUtil.log(getLogTag() + "-----------initData");
    }

    protected boolean needsVersionCheck() {
        return false;
    }

    protected void parseIntentExtras(Intent intent) {
        LogUtil.log(getLogTag() + "-----------parseIntentExtrasData");
    }

    @Override
    protected void handleSavedInstanceState(Bundle savedInstanceState) {
        LogUtil.log(getLogTag() + "-----------handleSavedInstanceState");
    }

    /**
     * Reads "pluginMinVersion" as a JSON list; the "[]" default yields an empty list, so nothing
     * is shown when the key is absent, and an empty or malformed value shows nothing either.
     */
    private void checkPluginVersion() {
        final String onlineVersionConfig = HostServiceClient.getInstance().getConfig(
                "pluginMinVersion", "[]");
        Type listType = new TypeToken<List<PluginVersionConfig>>() {
        }.getType();
        List<PluginVersionConfig> configList = null;
        try {
            configList = WLoadSDKGsonFactory.getInstance()
                    .fromJson(onlineVersionConfig, listType);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        if (configList == null) {
            return;
        }
        // Only entries whose applicationId equals this plugin's id count. An entry with
        // versionCode 12 against a build of 10 shows the dialog and stops the loop; an entry with
        // 10 or lower is ignored.
        for (PluginVersionConfig config : configList) {
            if (AppBuildInfo.APPLICATION_ID.equals(config.applicationId)) {
                if (config.versionCode > AppBuildInfo.VERSION_CODE) {
                    showUpgradeDialog(config.applicationName);
                    return;
                }
            }
        }
    }

    private void showUpgradeDialog(String appName) {
        CommonDialog dialog = new CommonDialog(this, DialogResources.Style.Dialog_Style);
        dialog.setMessage(TextFormatter.format(appName, getString(ResourceIds.StringRes.plugin_version_low)));
        dialog.setMessageTextSize(15f);
        dialog.setLeftButtonText(ResourceIds.StringRes.go_back);
        dialog.setRightButtonText(ResourceIds.StringRes.upgrade_plugin);
        dialog.setDialogLevel(DialogLevel.ALERT);
        dialog.setExtraViewVisibility(View.GONE);
        dialog.setTitleText(ResourceIds.StringRes.prompt);
        // Neither an outside touch nor Back dismisses the dialog, so the user must pick a button.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setOnButtonClickListener(new DialogClickListener() {
            @Override
            public void onLeftClick(BaseDialog dialog, View v) {
                // "Go back" only closes this screen.
                BaseAdminPluginActivity.this.finish();
            }

            @Override
            public void onRightClick(BaseDialog dialog, View v) {
                // Asks the host to open its plugin update route, then closes this screen as well.
                HostServiceClient.getInstance().startRoute("wlqq://activity/plugin_update");
                BaseAdminPluginActivity.this.finish();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the add in onCreate.
        ActivityRegistry.getInstance().remove(this);
    }
}
