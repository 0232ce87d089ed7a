/*
 * A drop-down menu with three actions, each forwarding to an ActionCallback and then closing the
 * popup. The constructor builds the content and window settings once. showNear measures the
 * content, places it under an anchor with its right edge lined up to the anchor's, and dims the
 * host activity window. Any dismissal, by an item click or otherwise, runs the dismiss listener
 * that restores full window opacity, so dimming and undimming always come in pairs.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.listener.ActionCallback;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.utils.display.ScreenUtil;

public class MoreMenuPopup extends PopupWindow {
    private final Activity activity;
    private View contentView = null;
    /**
     * Optional; when it is null the menu items still close the popup but report nothing.
     */
    private ActionCallback menuListener;

    public MoreMenuPopup(Activity context) {
        super(context);
        this.activity = context;
        initView(context);
    }

    private void initView(Activity context) {
        contentView = View.inflate(context, R.layout.popup_consignor_detail_more, null);
        TextView changeInformationView = (TextView) contentView.findViewById(R.id.tv_change_information);
        changeInformationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onChangeInformation();
                }
                dismiss();
            }
        });
        // The item is shown only when the host config value for this key parses as true, ignoring
        // case. A missing key falls back to the string false, which hides the item.
        changeInformationView.setVisibility(Boolean.valueOf(HostServiceClient.getInstance().getConfig("open_consignor_modify", "false")) ? View.VISIBLE : View.GONE);

        TextView comboRecycleView = (TextView) contentView.findViewById(R.id.tv_combo_recycle);
        comboRecycleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onComboRecycle();
                }
                dismiss();
            }
        });
        TextView comboRecordView = (TextView) contentView.findViewById(R.id.tv_combo_record);
        comboRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onComboRecord();
                }
                dismiss();
            }
        });

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable together with focusable lets the popup close on outside touches
        // and on the back key.
        setBackgroundDrawable(new ColorDrawable());
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the dismiss() calls in the item handlers, so
                // the window never stays dimmed after the menu closes.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    public void showNear(View anchor) {
        if (anchor != null) {
            Point screenSize = ScreenUtil.getScreenSize(activity);
            // The content is measured before showing so its width is known for the offset below.
            contentView.measure(screenSize.x, screenSize.y);
            int popupWindowWidth = contentView.getMeasuredWidth();
            // The negative x offset shifts the popup left so its right edge meets the anchor's
            // right edge minus the anchor's right padding. For example, a popup 300 wide, an
            // anchor 100 wide and padding 20 give 220, which puts the popup's right edge 20 px
            // inside the anchor. The y offset lifts the popup 10 px.
            int diffWidth = popupWindowWidth - anchor.getMeasuredWidth() + anchor.getPaddingRight();
            showAsDropDown(anchor, -diffWidth, -10);
            setBackgroundAlpha(0.6f);
        }
    }

    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void setMenuListener(ActionCallback action) {
        this.menuListener = action;
    }
}
