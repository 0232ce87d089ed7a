/*
 * Builds its layout and looks up all five views in the constructor, then lets callers set texts,
 * the message colour by level and the input field's visibility. Both buttons share one click
 * handler, which reads the listener field at click time. A listener set at any point after
 * construction therefore applies to every later click. Without a listener, either button closes
 * the dialog.
 */
package com.solnorix.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solnorix.dialog.listener.DialogClickListener;
import com.solnorix.dialog.model.DialogLevel;

/**
 * Two-button dialog (layout wlqq_dialog_two_btn) with a title, a message, an optional input
 * field and left/right buttons. Without a click listener a button just dismisses the dialog.
 */
public class CommonDialog extends BaseDialog {

    /**
     * These lookups run after setContentView; before it findViewById would find no views.
     */
    private final TextView titleView;
    private final TextView contentView;
    private final EditText extraView;
    private final TextView leftButton;
    private final TextView rightButton;
    /**
     * Null until setOnButtonClickListener is called; passing null again brings back the
     * dismiss-only behaviour.
     */
    private DialogClickListener clickListener;

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(DialogResources.LayoutRes.wlqq_dialog_two_btn);
        titleView = (TextView) findViewById(DialogResources.IdRes.dialog_tv_title);
        contentView = (TextView) findViewById(DialogResources.IdRes.dialog_tv_content);
        extraView = (EditText) findViewById(DialogResources.IdRes.dialog_et_content);
        leftButton = (TextView) findViewById(DialogResources.IdRes.dialog_btn_left);
        rightButton = (TextView) findViewById(DialogResources.IdRes.dialog_btn_right);
        // One handler serves both buttons: identity with leftButton picks onLeftClick, and any
        // other view, here only the right button, goes to onRightClick.
        View.OnClickListener buttonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a listener set, nothing here dismisses the dialog; the listener must do it.
                if (clickListener == null) {
                    dismiss();
                } else if (v == leftButton) {
                    clickListener.onLeftClick(CommonDialog.this, v);
                } else {
                    clickListener.onRightClick(CommonDialog.this, v);
                }
            }
        };
        leftButton.setOnClickListener(buttonListener);
        rightButton.setOnClickListener(buttonListener);
    }

    public void setTitleText(int resId) {
        titleView.setText(resId);
    }

    public void setMessage(CharSequence message) {
        contentView.setText(message);
    }

    /**
     * @param size text size in sp
     */
    public void setMessageTextSize(float size) {
        contentView.setTextSize(size);
    }

    public void setLeftButtonText(int resId) {
        leftButton.setText(resId);
    }

    public void setRightButtonText(int resId) {
        rightButton.setText(resId);
    }

    /**
     * ALERT has no case of its own and takes the ordinary colour through default, so
     * setDialogLevel(ALERT) and any future level both give dialog_ordinary_alert_content_color. A
     * switch on a null enum throws NullPointerException, so level must not be null.
     */
    public void setDialogLevel(DialogLevel level) {
        int colorRes;
        switch (level) {
            case WARN:
                colorRes = DialogResources.ColorRes.dialog_warn_alert_content_color;
                break;
            case IMPORTANT:
                colorRes = DialogResources.ColorRes.dialog_important_alert_content_color;
                break;
            default:
                colorRes = DialogResources.ColorRes.dialog_ordinary_alert_content_color;
                break;
        }
        contentView.setTextColor(getContext().getResources().getColor(colorRes));
    }

    /**
     * Shows or hides the input field below the message.
     */
    public void setExtraViewVisibility(int visibility) {
        // Takes View.VISIBLE, View.INVISIBLE or View.GONE.
        extraView.setVisibility(visibility);
    }

    public void setOnButtonClickListener(DialogClickListener listener) {
        this.clickListener = listener;
    }
}
