package com.solnorix.dialog.listener;

import android.view.View;

import com.solnorix.dialog.BaseDialog;

/**
 * Clicks on the left and right buttons of a two-button dialog; the dialog stays open unless the
 * listener dismisses it.
 */
public interface DialogClickListener {

    /**
     * dialog is the CommonDialog itself; v is the clicked button.
     */
    void onLeftClick(BaseDialog dialog, View v);

    void onRightClick(BaseDialog dialog, View v);
}
