/*
 * Fragment that waits to inflate its real layout until it is both created and visible.
 * onCreateView returns a FrameLayout placeholder, which can hold createContainer's content.
 * Visibility comes from setUserVisibleHint for pager-style use or from onHiddenChanged for
 * show/hide, and each change to visible calls lazyLoad. The first lazyLoad that finds the view
 * created, the fragment visible and a load pending replaces the placeholder with getLayoutId's
 * layout. It then calls onRealViewCreated, onLazyLoad and initView in that order.
 */
package com.solnorix.plugin.admin.commons.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solnorix.utils.LogUtil;

public abstract class BaseLazyFragment extends Fragment {

    private String tag = getClass().getName();
    private ViewGroup container;
    private View realView;
    private boolean needsLoad = true;
    /**
     * Starts false and is set only by the two visibility callbacks, so a fragment that receives
     * neither callback never loads.
     */
    private boolean visible;
    private boolean viewCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d("BaseLazyFragment", "onCreateView  " + tag);
        // Reset on every view creation, so a recreated view loads again; the container and the
        // inflated view are kept and reused rather than built anew.
        needsLoad = true;
        viewCreated = true;
        final ViewGroup parent = ensureContainer();
        // Covers a hint that arrived before the view existed: setUserVisibleHint set visible, but
        // its lazyLoad was skipped because viewCreated was false.
        lazyLoad();
        return parent;
    }

    /**
     * Returns the container we could attach our first time views to.
     * <p>
     * The real views will be inflated later into this root view in
     * {@link #lazyLoad()} method.
     *
     * @return the container
     */
    private ViewGroup ensureContainer() {
        if (container == null) {
            container = new FrameLayout(getActivity());
            final ViewGroup firstLayout = createContainer();
            if (firstLayout != null) {
                container.addView(firstLayout);
            }
        }
        return container;
    }

    protected ViewGroup createContainer() {
        return null;
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (getUserVisibleHint()) {
            this.visible = true;
            onLazyShow();
        } else {
            this.visible = false;
            onLazyHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            visible = true;
            onLazyShow();
        } else {
            visible = false;
            onLazyHide();
        }
    }

    protected void onLazyShow() {
        lazyLoad();
    }

    protected void onLazyHide() {

    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    private void lazyLoad() {
        // needsLoad is cleared before the work, so later show events do not repeat it.
        if (viewCreated && visible && needsLoad) {
            LogUtil.d("BaseLazyFragment", "lazyLoad " + tag);
            needsLoad = false;
            lazyInflateRealViewsIfNeeded();
            onRealViewCreated(realView);
            onLazyLoad();
            initView();
        }
    }

    private void lazyInflateRealViewsIfNeeded() {
        LogUtil.d("BaseLazyFragment", "lazyInflatRealViewsIfNeeded " + tag);
        if (realView == null) {
            realView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
            // Drops the placeholder content before adding the real view at full size.
            container.removeAllViews();
            container.addView(realView, new LinearLayout.LayoutParams(ViewGroup.
                    LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    protected void onRealViewCreated(View root) {

    }

    protected void onLazyLoad() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * @return the layout id
     */
    public abstract int getLayoutId();

    protected abstract void initView();

}
