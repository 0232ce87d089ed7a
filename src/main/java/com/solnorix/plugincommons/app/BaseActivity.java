package com.solnorix.plugincommons.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solnorix.plugin.admin.commons.ResourceIds;
import com.solnorix.ui.toast.ToastHelper;
import com.solnorix.widget.TitleBarWidget;

/**
 * Base screen: a title bar above the content inflated from getLayoutRes(), then the
 * initViews and bindListeners hooks, in that order.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected TitleBarWidget titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code, so every screen gets the title bar without it in its own layout.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        titleBar = new TitleBarWidget(this);
        // Fixed id, so the title bar can be found with findViewById.
        titleBar.setId(ResourceIds.IdRes.title_bar);
        titleBar.setOnRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarded, so subclasses override onRightBtnClick instead of setting a listener.
                onRightBtnClick(v);
            }
        });
        root.addView(titleBar, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // attachToRoot is false; the params added below give height 0 with weight 1, so the
        // content fills the space under the title bar.
        View content = LayoutInflater.from(this).inflate(getLayoutRes(), root, false);
        root.addView(content, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        // A title of 0 means the screen has no title bar.
        int titleRes = getTitleRes();
        if (titleRes == 0) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setTitleText(titleRes);
        }

        // The hooks run after setContentView and the title, so their views exist.
        initViews();
        bindListeners();
    }

    protected abstract int getTitleRes();

    protected abstract int getLayoutRes();

    protected void initViews() {
    }

    protected void bindListeners() {
    }

    /**
     * Not called here; subclasses that restore state call it themselves.
     */
    protected void handleSavedInstanceState(Bundle savedInstanceState) {
    }

    protected String getLogTag() {
        // Simple class name, so each subclass logs under its own name.
        return getClass().getSimpleName();
    }

    /**
     * Called by the title bar's right button.
     */
    public void onRightBtnClick(View v) {
    }

    protected void showToast(int resId) {
        ToastHelper.getInstance().show(resId);
    }
}
