package com.solnorix.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base class of the library's dialogs; the click callbacks hand it back to the listener.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        // The theme id goes straight to Dialog; 0 selects the default dialog theme.
        super(context, themeResId);
    }
}
