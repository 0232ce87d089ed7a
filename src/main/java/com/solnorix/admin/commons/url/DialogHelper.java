/*
 * Builds a progress dialog on an activity from the progress_dialog style and the
 * custom_progress_dialog layout, sets its message text and shows it. Callers keep the returned
 * dialog and later pass it to dismissDialog.
 */
package com.solnorix.admin.commons.url;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnorix.admin.commons.CommonResourceIds;
import com.solnorix.utils.LogUtil;

/**
 * Shows and dismisses the progress dialog (custom_progress_dialog) with a message.
 */
public class DialogHelper {

    /**
     * Delegates with cancelable set to true, so the back key can close the dialog.
     */
    public static Dialog showDialog(Activity activity, String message) {
        return showDialog(activity, message, true);
    }

    /**
     * Returns null for a missing or finishing activity.
     */
    public static Dialog showDialog(Activity activity, String message, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        final Dialog progressDialog = new Dialog(activity, CommonResourceIds.CommonStyleIds.progress_dialog);
        View progressView = LayoutInflater.from(activity).inflate(CommonResourceIds.CommonLayoutIds.custom_progress_dialog, null);
        ((TextView) progressView.findViewById(CommonResourceIds.CommonViewIds.message)).setText(message);
        progressDialog.setContentView(progressView);
        // Touches outside the dialog never close it; the cancelable flag governs only the back
        // key.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(cancelable);
        // A transparent window background lets only the inflated layout's own background show.
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A failure in show() is only logged, and the dialog is still returned, so a caller can
        // get a non-null dialog that is not showing; dismissDialog checks isShowing, so handing it
        // there does nothing harmful.
        try {
            progressDialog.show();
        } catch (Exception e) {
            LogUtil.e("DialogHelper", e.toString());
        }
        return progressDialog;
    }

    /**
     * Accepts null; a dialog whose activity is already gone is dismissed without throwing.
     */
    public static void dismissDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
