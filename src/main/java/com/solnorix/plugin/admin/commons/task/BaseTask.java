/*
 * Base HTTP task for the plugin; it extends WlqqTask and registers itself as its own listener, so
 * success, failure and error all pass through the handlers here. Requests go to the host chosen by
 * HostType, with "/v2.0/mobile/dispatch.do" as the dispatch path. When a subclass enables it and
 * an Activity was given, execute shows a progress dialog first and each result handler dismisses
 * it. Errors are also shown as a toast, and the getPlugin methods report this plugin's build id
 * and version.
 */
package com.solnorix.plugin.admin.commons.task;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnorix.host.client.http.wlqq.WlqqTask;
import com.solnorix.host.client.http.wlqq.WlqqTaskListener;
import com.solnorix.host.client.http.wlqq.WlqqTaskResult;
import com.solnorix.plugin.admin.commons.ResourceIds;
import com.solnorix.plugin.admin.commons.app.AppBuildInfo;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.plugincommons.auth.ResultSessionModel;
import com.solnorix.plugincommons.host.HostProvider;
import com.solnorix.plugincommons.host.HostProvider.HostType;
import com.solnorix.ui.toast.ToastHelper;
import com.solnorix.utils.LogUtil;

import java.lang.reflect.Type;
import java.util.Map;

public abstract class BaseTask<T> extends WlqqTask<T> implements WlqqTaskListener<T> {

    private Dialog progressDialog;
    /**
     * Stays null with the first constructor, so no progress dialog can be shown there.
     */
    private Activity activity;

    public BaseTask(HostType hostType, String actionUri, Map<String, Object> param, Type type) {
        super(HostProvider.getHost(hostType), hostType.name, actionUri, param,
                true, true,
                true, "/v2.0/mobile/dispatch.do", false,
                true, null, type);
        setTaskListener(this);
        this.activity = null;
    }

    public BaseTask(Activity activity, HostType hostType, String actionUri, Map<String, Object> param, Type type) {
        super(HostProvider.getHost(hostType), hostType.name, actionUri, param,
                true, true,
                true, "/v2.0/mobile/dispatch.do", false,
                true, null, type);
        setTaskListener(this);
        this.activity = activity;
    }

    /**
     * Same as the previous constructor, except that needSession replaces the fixed true in two of
     * the base arguments.
     */
    public BaseTask(Activity activity, HostType hostType, String actionUri, Map<String, Object> param, Type type, boolean needSession) {
        super(HostProvider.getHost(hostType), hostType.name, actionUri, param,
                needSession, true,
                needSession, "/v2.0/mobile/dispatch.do", false,
                true, null, type);
        setTaskListener(this);
        this.activity = activity;
    }

    /**
     * With a session, "/x" becomes "/x?sid=<sid>&st=<st>", with the query attached directly to the
     * uri; without a session the uri comes back unchanged.
     */
    protected static String appendSession(String actionUri) {
        ResultSessionModel session = HostServiceClient.getInstance().getSession();
        if (session != null) {
            return new StringBuffer(actionUri).append("?sid=").append(session.getSid()).append("&st=").append(session.getSt()).toString();
        } else {
            return actionUri;
        }
    }

    private void showProgress() {
        try {
            // Off by default and skipped when no Activity was given; any exception while showing
            // is swallowed, so the request still runs.
            if (isProgressEnabled()) {
                if (activity != null) {
                    progressDialog = createProgressDialog(activity);
                    // createProgressDialog already shows the dialog, so this check prevents a
                    // second show.
                    if (progressDialog != null && !progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execute() {
        showProgress();
        // The dialog is shown before the base execute starts the request.
        super.execute();
    }

    protected Dialog createProgressDialog(Activity activity) {
        // Returns null for a missing or finishing activity, which showProgress treats as having no
        // dialog.
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final Dialog progressDialog = new Dialog(activity, ResourceIds.StyleRes.progress_dialog);
        View progressView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutRes.custom_progress_dialog, null);
        ((TextView) progressView.findViewById(ResourceIds.IdRes.message)).setText(getLoadingMessage());
        progressDialog.setContentView(progressView);
        progressDialog.setCanceledOnTouchOutside(false);
        // Back can cancel the dialog only as isProgressCancelable allows; outside touches never
        // cancel it.
        progressDialog.setCancelable(isProgressCancelable());
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        try {
            progressDialog.show();
        } catch (Exception e) {
            LogUtil.e("BaseNewNearByTask", e.toString());
        }
        return progressDialog;
    }

    protected String getLoadingMessage() {
        return activity != null ? activity.getString(ResourceIds.StringRes.msg_loading) : "";
    }

    protected boolean isProgressCancelable() {
        return true;
    }

    protected boolean isProgressEnabled() {
        return false;
    }

    protected void dismissProgress() {
        try {
            if (isProgressEnabled() && progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared even if dismiss throws, so a dialog is never reused by a later call.
            progressDialog = null;
        }
    }

    @Override
    public void onSuccess(T model) {
        dismissProgress();
    }

    @Override
    public void onFailure(WlqqTaskResult.Status status, String msg) {
        dismissProgress();
    }

    @Override
    public void onError(String milepostId, String errorMsg) {
        dismissProgress();
        // Only the error path shows a toast; failures just dismiss the dialog.
        ToastHelper.getInstance().show(errorMsg);
    }

    @Override
    public String getPluginApplicationId() {
        return AppBuildInfo.APPLICATION_ID;
    }

    @Override
    public String getPluginVersionName() {
        return AppBuildInfo.VERSION_NAME;
    }

    @Override
    public int getPluginVersionCode() {
        return AppBuildInfo.VERSION_CODE;
    }
}
