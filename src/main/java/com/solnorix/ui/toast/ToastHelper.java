package com.solnorix.ui.toast;

import android.text.TextUtils;
import android.widget.Toast;

import com.solnorix.utils.AppContext;

/**
 * Shows short toasts through the application context ({@link AppContext}); call it on the main
 * thread.
 */
public final class ToastHelper {

    /**
     * The class holds no state, so this single instance serves all callers.
     */
    private static final ToastHelper INSTANCE = new ToastHelper();

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    /**
     * An empty text shows nothing.
     */
    public void show(String text) {
        if (!TextUtils.isEmpty(text)) {
            // AppContext must be set before the first call, since the toast uses only that
            // context.
            Toast.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void show(int resId) {
        // There is no empty check here. resId must name a string resource.
        Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
