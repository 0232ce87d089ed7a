/*
 * Inflates the title bar layout into itself and keeps references to its containers and text views.
 * It wires the left container to finish the hosting Activity and keeps the right button gone until
 * a text or drawables are set.
 */
package com.solnorix.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solnorix.resources.AppResourceIds;

/**
 * Shared title bar: a back button on the left, the title in the middle and an optional button on
 * the right that stays hidden until it is given a text or drawables.
 */
public class TitleBarWidget extends RelativeLayout {

    private ViewGroup leftBtnContainer;
    private ViewGroup titleContainer;
    private ViewGroup rightBtnContainer;
    private TextView leftView;
    private TextView middleView;
    private TextView rightView;

    public TitleBarWidget(Context context) {
        this(context, null);
    }

    public TitleBarWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the layout's views directly, so the lookups below find
        // them; an id absent from the layout leaves a field null, and the first use of that field
        // fails.
        LayoutInflater.from(context).inflate(AppResourceIds.AppLayoutIds.wlqq_widget_base_title_bar, this);
        leftBtnContainer = (ViewGroup) findViewById(AppResourceIds.AppViewIds.left_btn_container);
        titleContainer = (ViewGroup) findViewById(AppResourceIds.AppViewIds.title_container);
        rightBtnContainer = (ViewGroup) findViewById(AppResourceIds.AppViewIds.right_btn_container);
        leftView = (TextView) findViewById(AppResourceIds.AppViewIds.left_view);
        middleView = (TextView) findViewById(AppResourceIds.AppViewIds.middle_view);
        rightView = (TextView) findViewById(AppResourceIds.AppViewIds.right_view);

        leftBtnContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the context is not an Activity instance, as with a context
                // wrapped around one.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // GONE rather than INVISIBLE, so the hidden button takes no room in the bar.
        rightBtnContainer.setVisibility(View.GONE);
    }

    public void setTitleText(String text) {
        middleView.setText(text);
    }

    public void setTitleText(int resId) {
        middleView.setText(resId);
    }

    public void setRightBtnText(String text) {
        rightView.setText(text);
        rightBtnContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The arguments are drawable resource ids, and 0 leaves that side empty; like the text setter,
     * this reveals the button, and nothing here hides it again.
     */
    public void setRightBtnDrawables(int left, int top, int right, int bottom) {
        rightView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        rightBtnContainer.setVisibility(View.VISIBLE);
    }

    public void setOnRightBtnClickListener(View.OnClickListener listener) {
        rightBtnContainer.setOnClickListener(listener);
    }
}
