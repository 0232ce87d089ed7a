/*
 * Shows a consignor's detail page. parseIntentExtras parses the userId and domainId strings,
 * initPager builds a ViewPager whose single tab holds ConsignorDetailFragment, and initData runs a
 * combo-count request (only on the initial load) and a detail request in an UploadBatch. The
 * results go to the fragment and to the header view. The more button opens a lazily created popup
 * whose ActionCallback methods open the info supplement, the combo recycle business flow or the
 * order record, each also reported to TrackingHelper. The activity registers with NotifyManager in
 * bindListeners and unregisters in onDestroy, and a RESULT_OK for request code 2 reloads only the
 * detail.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solnorix.admin.commons.upload.UploadBatch;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorDetail;
import com.solnorix.phantom.plugin.consignorbusiness.constant.BusinessType;
import com.solnorix.phantom.plugin.consignorbusiness.fragment.ConsignorDetailFragment;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ConsignorNavigator;
import com.solnorix.phantom.plugin.consignorbusiness.helper.TrackingHelper;
import com.solnorix.phantom.plugin.consignorbusiness.listener.ActionCallback;
import com.solnorix.phantom.plugin.consignorbusiness.notify.NotifyManager;
import com.solnorix.phantom.plugin.consignorbusiness.request.ConsignorDetailRequest;
import com.solnorix.phantom.plugin.consignorbusiness.request.CountBuyComboRequest;
import com.solnorix.phantom.plugin.consignorbusiness.widget.MoreMenuPopup;
import com.solnorix.phantom.plugin.consignorbusiness.widget.TitleIndicator;
import com.solnorix.phantom.plugin.consignorbusiness.widget.ViewPagerCompat;
import com.solnorix.phantom.plugin.consignorbusiness.widget.VisitUserHeaderView;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;
import com.solnorix.utils.Notifier;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsignorDetailActivity extends BaseAdminPluginActivity implements ViewPager.OnPageChangeListener,
    ActionCallback, Notifier.Listener<String> {

    /**
     * Zero until parseIntentExtras runs; passed to every request, to the fragment and to
     * navigation.
     */
    private long userId = 0;
    private int domainId = 0;

    private ImageView moreButton;
    private VisitUserHeaderView headerView;
    public ViewPagerCompat viewPager;
    protected TitleIndicator titleIndicator;

    protected int currentPosition = 0;
    /**
     * Records the page the pager last came to rest on; -1 until initPager runs.
     */
    protected int lastSettledPosition = -1;
    protected List<TitleIndicator.TabItem> tabs = new ArrayList<>();
    protected TabPagerAdapter pagerAdapter = null;
    protected ArrayList<Fragment> fragments = null;

    private ConsignorDetailFragment detailFragment;

    private MoreMenuPopup popupMenu;

    /**
     * Both ids travel as strings and are parsed as numbers on arrival, so a missing or non-numeric
     * value makes Long.parseLong or Integer.parseInt throw NumberFormatException when the screen
     * starts.
     */
    public static void start(Context context, String userId, String domainId) {
        Intent intent = new Intent(context, ConsignorDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("domainId", domainId);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_consignor_detail;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignor_detail;
    }

    @Override
    protected void parseIntentExtras(Intent intent) {
        super.parseIntentExtras(intent);
        userId = Long.parseLong(intent.getStringExtra("userId"));
        domainId = Integer.parseInt(intent.getStringExtra("domainId"));
    }

    @Override
    protected void initViews() {
        super.initViews();

        findHeaderViews();
        initPager();
    }

    private void initPager() {
        fragments = new ArrayList<>();
        // Must be created before setupTabs, which adds this instance to fragments; getItem returns
        // it from that list.
        detailFragment = ConsignorDetailFragment.newInstance(userId, domainId);

        // setupTabs fills tabs and fragments in matching order and returns the index of the first
        // tab to show, here 0.
        currentPosition = setupTabs(tabs, fragments);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), tabs);

        viewPager = (ViewPagerCompat) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
        // A limit equal to the tab count keeps every tab's fragment alive while off screen.
        viewPager.setOffscreenPageLimit(tabs.size());

        titleIndicator = (TitleIndicator) findViewById(R.id.pager_indicator);
        // The indicator is given the starting index and pager before the pager moves to it, and
        // lastSettledPosition starts at the same index.
        titleIndicator.setup(currentPosition, tabs, viewPager);
        viewPager.setCurrentItem(currentPosition);
        lastSettledPosition = currentPosition;
    }

    /**
     * Override rule: tabs and fragments must grow together in the same order, because getCount
     * reads tabs while getItem indexes fragments.
     */
    protected int setupTabs(List<TitleIndicator.TabItem> tabs, ArrayList<Fragment> fragments) {
        tabs.add(new TitleIndicator.TabItem(0, getResources().getString(R.string.label_service_support),
            ConsignorDetailFragment.class));
        fragments.add(detailFragment);
        return 0;
    }

    /**
     * Converts the page position into an absolute pixel offset; for example a width of 1080, a
     * margin of 0, position 1 and an offset of 200 give 1280.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        titleIndicator
            .onScrolled((viewPager.getWidth() + viewPager.getPageMargin()) * position + positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        titleIndicator.onSwitched(position);
        currentPosition = position;
    }

    public void onPageScrollStateChanged(int state) {
        // Updated only when scrolling settles, so it keeps the previous page throughout a drag or
        // fling.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            lastSettledPosition = currentPosition;
        }
    }

    /**
     * The page count comes from tabs, while the fragments come from the activity's fragments list.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<TitleIndicator.TabItem> tabs;

        public TabPagerAdapter(FragmentManager fm, List<TitleIndicator.TabItem> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting POSITION_NONE for every item makes the pager treat all pages as changed on
            // notifyDataSetChanged.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return CollectionUtils.isEmpty(tabs) ? 0 : tabs.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // FragmentPagerAdapter may return a fragment the FragmentManager already holds instead
            // of calling getItem, so the tab item records the instance actually shown.
            tabs.get(position).fragment = fragment;
            return fragment;
        }
    }

    private void findHeaderViews() {
        moreButton = (ImageView) findViewById(R.id.iv_more);
        headerView = (VisitUserHeaderView) findViewById(R.id.header_view);
    }

    @Override
    protected void initData(boolean isInitData) {
        super.initData(isInitData);
        // On a reload (isInitData false) null is passed in place of the count request, so only the
        // detail request is built again.
        new UploadBatch(this, 3) {
            @Override
            protected String getDialogMessage() {
                return getString(R.string.loading_data);
            }
        }
            .addTask(isInitData ? createCountRequest() : null)
            .addTask(createDetailRequest())
            .start();
    }

    private CountBuyComboRequest createCountRequest() {
        return new CountBuyComboRequest(this, domainId, userId) {
            @Override
            public void deliverSuccess(Integer result) {
                super.deliverSuccess(result);
                // The combo count is pushed into the fragment; the null check guards against the
                // fragment being absent.
                if (detailFragment != null) {
                    detailFragment.setComboTimes(result);
                }
            }
        };
    }

    private ConsignorDetailRequest createDetailRequest() {
        return new ConsignorDetailRequest(this, domainId, userId) {
            @Override
            public void deliverSuccess(ConsignorDetail consignorDetail) {
                super.deliverSuccess(consignorDetail);
                // A null detail leaves nothing to show, so the screen closes; otherwise both the
                // fragment and the header get the same detail.
                if (consignorDetail == null) {
                    finish();
                } else {
                    if (detailFragment != null) {
                        detailFragment.updateConsignorDetail(consignorDetail);
                    }

                    headerView.setData(consignorDetail);
                    // Sets the tracking label the header view receives.
                    headerView.setTrackerLabel("c_detail_tel");
                }
            }
        };
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        // Paired with the unregister call in onDestroy; without it the manager would keep a
        // reference to this finished activity.
        NotifyManager.getInstance().register(this);

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
    }

    private void showMoreMenu() {
        // The popup is created once and reused, with this activity as its menu listener; a second
        // tap while it is open does nothing.
        if (popupMenu == null) {
            popupMenu = new MoreMenuPopup(this);
            popupMenu.setMenuListener(this);
        }

        if (!popupMenu.isShowing()) {
            popupMenu.showNear(moreButton);
        }
    }

    @Override
    public void onChangeInformation() {
        ConsignorNavigator.openVisitInfoSupplement(this, userId, domainId);
        TrackingHelper.reportTrack("c_detail_modify_profile");
    }

    @Override
    public void onComboRecycle() {
        openBusiness(BusinessType.COMBO_RECYCLE);
        TrackingHelper.reportTrack("c_detail_combo_recycle");
    }

    @Override
    public void onComboRecord() {
        ConsignorNavigator.openOrderRecord(this, userId, domainId);
        TrackingHelper.reportTrack("c_detail_combo_record");
    }

    /**
     * Business flows are started by the fragment, so this does nothing if the fragment is absent.
     */
    private void openBusiness(BusinessType type) {
        if (detailFragment != null) {
            detailFragment.startBusinessFlow(type);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only request code 2 with RESULT_OK triggers a reload, which refreshes the detail
                // without the count request; all other results are ignored.
                case 2:
                    initData(false);
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotifyManager.getInstance().unregister(this);
    }
}
