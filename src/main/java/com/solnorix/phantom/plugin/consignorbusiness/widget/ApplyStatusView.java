/*
 * A compound view that inflates view_apply_status into itself and exposes two text rows: a status
 * line whose text, color and click handler are set together, and a tips line. Every constructor
 * runs initViews, so both TextView fields are bound before any setter can be called.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;

public class ApplyStatusView extends FrameLayout {

    private TextView applyStatusText;
    private TextView currentStatusText;


    public ApplyStatusView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ApplyStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ApplyStatusView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout's children to this FrameLayout and returns
        // this, so the lookups below search the view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_apply_status, this);
        applyStatusText = (TextView) view.findViewById(R.id.tv_apply_status);
        currentStatusText = (TextView) view.findViewById(R.id.tv_current_status);
    }


    /**
     * statusTextColor must be a color resource id, not a packed ARGB value, because it is resolved
     * through ContextCompat.getColor. A null listener removes any handler set by an earlier call.
     */
    public void setApplyStatus(String statusText, int statusTextColor, OnClickListener clickListener) {
        applyStatusText.setText(statusText);
        applyStatusText.setTextColor(ContextCompat.getColor(getContext(), statusTextColor));
        if (clickListener == null) {
            applyStatusText.setOnClickListener(null);
        } else {
            applyStatusText.setOnClickListener(clickListener);
        }
    }

    public void setTips(String tipsText) {
        currentStatusText.setText(tipsText);
    }

}
