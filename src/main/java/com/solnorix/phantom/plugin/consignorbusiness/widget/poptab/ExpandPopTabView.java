/*
 * A row of equal-weight tab buttons, each paired with its own popup content, sharing one
 * PopupWindow that drops down below the row. addTab appends a CheckableTextItem and wraps the
 * content in a RelativeLayout sized to 0.6 of the screen height. The tab's position tag links the
 * button, getChildAt and contentLayouts. A tab click checks that tab, unchecks the previous one
 * and calls updatePopup, which builds the window on first use and then shows it, swaps its content
 * or dismisses it. Pickers hosted in a popup call dismissPopup and setToggleButtonText to close it
 * and relabel the selected tab.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.solnorix.phantom.plugin.consignorbusiness.ConsignorBusinessAttrs;
import com.solnorix.phantom.plugin.consignorbusiness.R;

import java.util.ArrayList;

/**
 * 可展开的筛选布局，点击某个 popTabView 按钮时，弹出对应的 popView。
 */
public class ExpandPopTabView extends LinearLayout {

    private Context context;
    private PopupWindow popupWindow;
    private final ArrayList<RelativeLayout> contentLayouts = new ArrayList<>();
    /**
     * Index given to the last added tab; -1 means none has been added yet.
     */
    private int lastTabIndex = -1;
    /**
     * Index of the tab last clicked, which picks the popup content and the tab that
     * setToggleButtonText relabels; it is 0 before any click.
     */
    private int selectedIndex;
    private CheckableTextItem selectedTab;
    /**
     * Screen height in pixels, read once at construction; e.g. 1920 gives content 1152 pixels
     * high.
     */
    private int screenHeight;
    private int popBackgroundColor;

    public ExpandPopTabView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = null;
        try {
            array = context.obtainStyledAttributes(attrs, ConsignorBusinessAttrs.Styleable.ExpandPopTabView);
            // The popup background color, defaulting to -1 when unset.
            popBackgroundColor = array.getColor(ConsignorBusinessAttrs.Styleable.ExpandPopTabView_tab_pop_bg_color, -1);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (array != null) {
                array.recycle();
            }
        }
        this.context = context;
        // Casts the context to Activity, so building this view with any other context throws
        // ClassCastException.
        screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
        setOrientation(HORIZONTAL);
    }

    public void addTab(String text, String tag, ViewGroup child) {
        // Tabs added through this overload are clickable.
        addTab(text, tag, child, true);
    }

    /**
     * add a tab in horizontal.
     *
     * @param text     标签文字
     * @param tag      显示在tab上的文字
     * @param child    弹出的布局
     * @param clickable 标签是否可点击
     */
    public void addTab(String text, String tag, ViewGroup child, boolean clickable) {
        CheckableTextItem tabItem = new CheckableTextItem(getContext());
        tabItem.setText(tag);
        tabItem.setFilterLabel(text);
        // The tag is the tab's position, starting at 0 because lastTabIndex begins at -1; it indexes
        // contentLayouts and getChildAt, so tabs must only be appended, never removed or
        // reordered.
        tabItem.setTag(++lastTabIndex);
        if (clickable) {
            tabItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckableTextItem clickedTab = (CheckableTextItem) v;
                    // Clicking the tab that is already checked keeps it checked, so updatePopup
                    // shows the popup or swaps its content rather than closing it.
                    clickedTab.setChecked(true);
                    if (selectedTab != null && !selectedTab.equals(clickedTab)) {
                        selectedTab.setChecked(false);
                    }
                    selectedTab = clickedTab;
                    selectedIndex = (int) selectedTab.getTag();
                    updatePopup();
                }
            });
        } else {
            tabItem.setEnabled(false);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 on every tab spreads the row's width across them.
        params.weight = 1;
        //每添加一个tab，设置左边距。
        params.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dimen_1);
        addView(tabItem, params);
        RelativeLayout contentLayout = new RelativeLayout(context);
        // The content fills the width and 0.6 of the screen height; a click that reaches the
        // wrapper itself closes the popup.
        contentLayout.addView(child, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (0.6 * screenHeight)));
        contentLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup();
            }
        });
        contentLayouts.add(contentLayout);
    }

    public void setToggleButtonText(String tabText) {
        // Relabels the tab at selectedIndex, the one last clicked, or tab 0 before any click.
        CheckableTextItem tabItem = ((CheckableTextItem) getChildAt(selectedIndex));
        tabItem.setText(tabText);
    }

    private void updatePopup() {
        if (popupWindow == null) {
            // Built once around the first clicked tab's content; later tabs reuse this window and
            // only swap its content.
            popupWindow = new PopupWindow(contentLayouts.get(selectedIndex));
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Any dismissal, including one not started by this class, unchecks the current
                    // tab so that its state follows the window.
                    selectedTab.setChecked(false);
                }
            });
        }

        if (selectedTab.isChecked()) {
            if (!popupWindow.isShowing()) {
                showPopup();
            } else if (popupWindow.getContentView() != contentLayouts.get(selectedIndex)) {
                popupWindow.setContentView(contentLayouts.get(selectedIndex));
            }
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    }

    public boolean dismissPopup() {
        // Returns true only when a showing popup was closed by this call.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (selectedTab != null) {
                selectedTab.setChecked(false);
            }
            return true;
        }
        return false;
    }

    public void showPopup() {
        // updatePopup must have built popupWindow first; the selected tab's content is set before
        // the window shows below this row with no offset.
        if (popupWindow.getContentView() != contentLayouts.get(selectedIndex)) {
            popupWindow.setContentView(contentLayouts.get(selectedIndex));
        }
        popupWindow.showAsDropDown(this, 0, 0);
    }

}
