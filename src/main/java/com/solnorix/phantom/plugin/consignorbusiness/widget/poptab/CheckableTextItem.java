/*
 * A centered horizontal row holding two CheckedTextViews, a label and a filter text, with one
 * checked flag copied onto both of them. ExpandPopTabView uses it as a tab button. setText and
 * setFilterLabel fill the two views, and setChecked or toggle change the flag, passing it to the
 * children only when it differs from the current value.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.solnorix.phantom.plugin.consignorbusiness.R;

public class CheckableTextItem extends LinearLayout implements Checkable {

    /**
     * This flag is what isChecked reports, whatever the children currently show. It starts false.
     */
    private boolean checked;

    CheckedTextView labelView;
    CheckedTextView filterView;

    public CheckableTextItem(Context context) {
        this(context, null);
    }

    public CheckableTextItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckableTextItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(getContext()).inflate(R.layout.expand_checked_textview, this, true);
        labelView = (CheckedTextView) findViewById(R.id.checkbox_textView);
        filterView = (CheckedTextView) findViewById(R.id.ctv_filter);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        // An unchanged value skips the child updates, so calling setChecked(true) on a checked
        // item does nothing.
        if (this.checked != checked) {
            this.checked = checked;
            labelView.setChecked(this.checked);
            filterView.setChecked(this.checked);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        labelView.setEnabled(enabled);
        // Of the children, only the label follows the enabled flag here, and its check mark
        // drawable is removed whether enabling or disabling.
        labelView.setCheckMarkDrawable(null);
    }

    public void setText(String text) {
        labelView.setText(text);
    }

    public void setFilterLabel(String text) {
        filterView.setText(text);
    }
}
