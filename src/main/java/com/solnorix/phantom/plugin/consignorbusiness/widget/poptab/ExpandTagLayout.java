/*
 * A horizontally scrolling row of radio-button tags held in one padded RadioGroup, so at most one
 * tag is checked. addTag inflates a button and stores its position as its tag. ExpandCascadeLayout
 * reads that position back through getTagButton once the group reports a checked view id.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solnorix.phantom.plugin.consignorbusiness.R;

/**
 * ExpandCascadeLayout 使用
 */
public class ExpandTagLayout extends HorizontalScrollView {

    private RadioGroup radioGroup;

    public ExpandTagLayout(Context context) {
        this(context, null);
    }

    public ExpandTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGroup();
    }

    private void initGroup() {
        radioGroup = new RadioGroup(getContext());
        radioGroup.setOrientation(RadioGroup.HORIZONTAL);
        int padding = getResources().getDimensionPixelOffset(R.dimen.dimen_5);
        radioGroup.setPadding(padding, padding, padding, padding);
        radioGroup.setGravity(Gravity.CENTER);
        addView(radioGroup, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 在RadioGroup里添加新的RadioButton
     */
    public void addTag(String text, boolean isChecked) {
        RadioButton radioButton = (RadioButton) View.inflate(getContext(), R.layout.expand_tab_label_button, null);
        radioButton.setText(text);
        int count = radioGroup.getChildCount();
        // The tag is the insertion index, e.g. the third button gets 2; buttons are only ever
        // appended here.
        radioButton.setTag(count);
        radioGroup.addView(radioButton, count);
        // Checking after the button joins the group lets the RadioGroup uncheck any other tag and
        // call its change listener, if one is set.
        radioButton.setChecked(isChecked);
    }

    public void setOnCheckedChangeListener(final RadioGroup.OnCheckedChangeListener changeListener) {
        radioGroup.setOnCheckedChangeListener(changeListener);
    }

    /**
     * 按id获取RadioButton
     */
    public RadioButton getTagButton(int id) {
        // Returns null when no view in the group has that id.
        return (RadioButton) radioGroup.findViewById(id);
    }

}
