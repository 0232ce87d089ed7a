/*
 * Shows a paged list of consignors near the device location, filtered by a two-tab bar whose
 * options come from the server. A forced initData resets paging and loads categories. Their
 * success builds the tabs and fires the first consignor request. Each later tab choice, pull-down
 * or scroll-to-end calls loadConsignors, which will not run until categories exist. Inside one
 * load, the request's deliverSuccess stores rows in the portraits field, and the surrounding
 * UploadBatch's onSuccess moves them into the adapter, so those two callbacks share that field.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.solnorix.admin.commons.listener.DebouncedClickListener;
import com.solnorix.admin.commons.listener.DebouncedItemClickListener;
import com.solnorix.admin.commons.upload.UploadBatch;
import com.solnorix.host.client.http.wlqq.WlqqTaskResult;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.adapter.ConsignorPortraitAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorPortrait;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorResponse;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorSearchCategory;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ConsignorNavigator;
import com.solnorix.phantom.plugin.consignorbusiness.helper.TrackingHelper;
import com.solnorix.phantom.plugin.consignorbusiness.notify.NotifyManager;
import com.solnorix.phantom.plugin.consignorbusiness.request.SearchCategoryRequest;
import com.solnorix.phantom.plugin.consignorbusiness.request.SearchConsignorByLocRequest;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.CheckableTextItem;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.ExpandCascadeLayout;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.ExpandPopTabView;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.ExpandPopView;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.OnItemSelectListener;
import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.TreeItem;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.plugincommons.location.ResultLatLonModel;
import com.solnorix.swipemenulistview.OnFooterRefreshListener;
import com.solnorix.swipemenulistview.OnHeaderRefreshListener;
import com.solnorix.swipemenulistview.PageInfo;
import com.solnorix.swipemenulistview.SwipeMenuListView;
import com.solnorix.utils.Notifier;
import com.solnorix.utils.PageStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货主列表
 */
public class ConsignorListActivity extends BaseAdminPluginActivity implements PageStatistics.Provider<String>,
    Notifier.Listener<String> {

    private SwipeMenuListView listView;

    private ConsignorPortraitAdapter adapter;

    /**
     * Search parameters of the last request, reused unchanged by header and footer refreshes; null
     * until buildConsignorRequest first runs.
     */
    private Map<String, Object> searchParams;

    private TextView noDataView;

    private Button registerButton;

    private Button authRecordButton;

    /**
     * Key of the chosen first-tab category, sent as "comeFrom"; while it is empty,
     * buildLocationParams leaves that key out.
     */
    private String comeFrom = "";

    private ExpandPopTabView expandTabView;

    /**
     * Categories from the last non-empty category response; loadConsignors treats null or empty as
     * not ready and reloads them instead of searching.
     */
    private List<ConsignorSearchCategory> categories;
    /**
     * Result of the latest consignor request, written by the request's deliverSuccess and read by
     * the batch's onSuccess; it is never null after a response.
     */
    private List<ConsignorPortrait> portraits = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.consignor_list;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.consignor_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        expandTabView = (ExpandPopTabView) findViewById(R.id.expandtab_view);
        listView = (SwipeMenuListView) findViewById(R.id.swipemenu_listview);
        noDataView = (TextView) findViewById(R.id.tv_no_data);
        registerButton = (Button) findViewById(R.id.btn_register_consignor);
        authRecordButton = (Button) findViewById(R.id.btn_auth_record);

        // Starts with no rows; rows arrive only through replaceItems or addItems in
        // loadConsignors.
        adapter = new ConsignorPortraitAdapter(this, R.layout.consignor_list_item, new ArrayList<ConsignorPortrait>(0));
        listView.setRefreshFooterEnable(true);

        listView.setHeaderRefreshEnable(true);
        listView.setAdapter(adapter);

        titleBar.setRightBtnDrawables(R.drawable.icon_search, 0, 0, 0);
    }

    @Override
    protected void initData(boolean forceRefresh) {
        super.initData(forceRefresh);
        if (forceRefresh) {
            // Resets paging to the first page before categories reload, so the request fired after
            // them starts over.
            listView.setPage(new PageInfo(1, 20, "pn", "ps"));
            loadCategories();
        }
    }

    /**
     * Replaces the rows on a refresh or appends the next page otherwise. Without categories or
     * parameters it falls back to loadCategories, whose success calls back in here with fresh
     * location parameters, so a pull-down before categories exist becomes a category reload.
     */
    private void loadConsignors(final boolean refresh, boolean progressEnabled, Map<String, Object> searchParams) {
        if (com.solnorix.utils.collections.CollectionUtils.isEmpty(categories) || null == searchParams) {
            loadCategories();
            return;
        }
        UploadBatch task = new UploadBatch(this, 3) {
            @Override
            public void onSuccess(Void aVoid) {
                super.onSuccess(aVoid);
                if (refresh) {
                    adapter.replaceItems(portraits);
                    listView.stopRefresh();
                } else {
                    adapter.addItems(portraits);
                }

                // Reports the size of this page alone, not the adapter total, with the refresh
                // flag; e.g. a load-more returning 0 rows keeps the old rows visible, while a
                // refresh returning 0 leaves the adapter at 0, hides the footer and shows
                // noDataView.
                listView.onLoadFinished(portraits.size(), refresh);
                if (adapter.getCount() > 0) {
                    noDataView.setVisibility(View.GONE);
                } else {
                    listView.hideFooter();
                    noDataView.setVisibility(View.VISIBLE);
                }
            }
        };
        // Only a refresh may show a progress dialog, and only when the caller asks; loading
        // further pages always runs without one.
        if (refresh) {
            task.setShowDialog(progressEnabled);
            task.addTask(buildConsignorRequest(refresh, searchParams));
        } else {
            task.setShowDialog(false);
            task.addTask(buildConsignorRequest(false, searchParams));
        }
        task.start();
    }

    /**
     * Records searchParams in the field first, so later header and footer refreshes reuse them.
     * Paging keys from the list are put first and search keys merged over them, so a search key
     * with the same name wins.
     */
    private SearchConsignorByLocRequest buildConsignorRequest(final boolean refresh, Map<String, Object> searchParams) {
        this.searchParams = searchParams;
        HashMap<String, Object> requestParams = listView.getPageParams(refresh);
        requestParams.putAll(searchParams);
        return new SearchConsignorByLocRequest(this, requestParams) {
            @Override
            public void deliverSuccess(ConsignorResponse response) {
                super.deliverSuccess(response);

                portraits = null != response && response.datas != null ? response.datas : new ArrayList<ConsignorPortrait>();
            }
        };
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        TrackingHelper.reportTrack("c_list_search");
        startActivity(new Intent(this, SearchConsignorLabelActivity.class));
    }

    /**
     * Fetches filter categories. An empty result, a failure or an error only ends the pull-down
     * animation, leaving tabs and rows as they were; a non-empty result is stored, drives the tabs
     * and loads page one with location parameters and no label.
     */
    private void loadCategories() {
        new SearchCategoryRequest(this) {
            @Override
            public void onSuccess(List<ConsignorSearchCategory> result) {
                super.onSuccess(result);
                if (com.solnorix.utils.collections.CollectionUtils.isEmpty(result)) {
                    listView.stopRefresh();
                } else {
                    categories = result;
                    // setupFilterTabs must run before the load: it sets comeFrom from the default
                    // category, and buildSearchParams then copies comeFrom into the first request.
                    setupFilterTabs(result);
                    loadConsignors(true, false, buildSearchParams(null));
                }
            }

            @Override
            public void onFailure(WlqqTaskResult.Status status, String msg) {
                super.onFailure(status, msg);
                listView.stopRefresh();
            }

            @Override
            public void onError(String title, String message) {
                super.onError(title, message);
                listView.stopRefresh();
            }
        }.execute();
    }

    /**
     * Builds two tabs: a category popup and a cascade of labels for one category. The popup
     * listener ignores items without children. For other items it records the key as comeFrom,
     * reloads without a label and resets the second tab's text and cascade. It then rebinds the
     * cascade to that item.
     */
    private void setupFilterTabs(final @NonNull List<? extends TreeItem> categories) {
        final ExpandPopView popCascadeItem = new ExpandPopView<>(this);
        final ExpandCascadeLayout cascadeLayout = new ExpandCascadeLayout<>(this);
        popCascadeItem.setAdapterData(categories);
        popCascadeItem.bind(expandTabView, new ExpandPopView.OnPopItemSelectListener() {
            @Override
            public void onPopItemSelected(TreeItem item, String text) {
                if (null != item && !com.solnorix.utils.collections.CollectionUtils.isEmpty(item.children())) {
                    comeFrom = item.getKey();
                    loadConsignors(true, true, buildSearchParams(null));
                    TrackingHelper.reportTrack(TrackingHelper.getTrackMapping(item.getValue()));
                    // Child 1 is the label tab, because it is added after the category tab at the
                    // end of this method.
                    CheckableTextItem tab = (CheckableTextItem) expandTabView.getChildAt(1);
                    tab.setText(getString(R.string.all_consignor));

                    cascadeLayout.reset();
                    List<TreeItem> newItems = new ArrayList<>();
                    newItems.add(item);
                    setupExpandTags(cascadeLayout, newItems);

                }
            }
        });
        // The default category key comes from host config, falling back to "ALL_CONSIGNOR". If no
        // key matches, the first tab shows empty text, comeFrom keeps its value and the cascade
        // starts from categories.get(0).
        String defaultSelectedCategory = HostServiceClient.getInstance().getConfig("consignor_default_filter", "ALL_CONSIGNOR");
        TreeItem selectedCategory = null;
        String selectText = "";
        for (TreeItem category : categories) {
            if (defaultSelectedCategory.equals(category.getKey())) {
                selectedCategory = category;
                selectText = selectedCategory.getValue();
                comeFrom = selectedCategory.getKey();
                break;
            }
        }
        expandTabView.addTab("", selectText, popCascadeItem);

        List<TreeItem> selectList = new ArrayList<>();
        selectList.add(selectedCategory == null ? categories.get(0) : selectedCategory);
        setupExpandTags(cascadeLayout, selectList);
        expandTabView.addTab("", getString(R.string.all_consignor), cascadeLayout);
    }

    /**
     * Picking a label hides the tag panel and reloads page one with the secondary label as
     * searchLabel. It tracks an event that joins the mapped names of the category, the parent text
     * and the tab with underscores, e.g. mappings "a", "b" and "c" give "a_b_c".
     */
    private void setupExpandTags(final ExpandCascadeLayout cascadeLayout, final List<TreeItem> selectedItems) {
        cascadeLayout.setData(expandTabView, selectedItems, new OnItemSelectListener() {
            @Override
            public void onItemSelected(String selectTab, String primaryTab, String secondaryTab) {
                cascadeLayout.setExpandTagLayoutVisible(false);
                loadConsignors(true, true, buildSearchParams(secondaryTab));
                TrackingHelper.reportTrack(TrackingHelper.getTrackMapping(selectedItems.get(0).getValue()).concat("_")
                        + TrackingHelper.getTrackMapping(cascadeLayout.getCurrentParentText()).concat("_")
                        .concat(TrackingHelper.getTrackMapping(selectTab)));
            }
        });
    }

    /**
     * A null or empty label adds no searchLabel key, so the request filters only by location and
     * comeFrom.
     */
    private Map<String, Object> buildSearchParams(String label) {
        Map<String, Object> params = buildLocationParams();
        if (!TextUtils.isEmpty(label)) {
            params.put("searchLabel", label);
        }
        return params;
    }

    private Map<String, Object> buildLocationParams() {
        Map<String, Object> searchParams = new HashMap<>();
        // With no fix from the host, both coordinates stay 0 and are still sent.
        double latitude = 0;
        double longitude = 0;
        ResultLatLonModel resultLatLonModel = HostServiceClient.getInstance().getLatLon();
        if (null != resultLatLonModel) {
            latitude = resultLatLonModel.getLat();
            longitude = resultLatLonModel.getLon();
        }
        searchParams.put("longitude", longitude);
        searchParams.put("latitude", latitude);
        if (!TextUtils.isEmpty(comeFrom)) {
            searchParams.put("comeFrom", comeFrom);
        }
        return searchParams;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Registration is undone in onDestroy.
        NotifyManager.getInstance().register(this);
        listView.setOnItemClickListener(new DebouncedItemClickListener() {

            @Override
            public void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the row up by the id the list passes, cast to int, and opens its detail
                // with the consignor's user id and the fixed second argument "1".
                ConsignorPortrait consignor = (ConsignorPortrait) adapter.getItem((int) id);
                ConsignorDetailActivity.start(ConsignorListActivity.this, String.valueOf(consignor.userId), "1");
            }
        });
        listView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh() {
                // Loads the next page with the parameters of the last request; if none were
                // recorded yet, loadConsignors reloads categories instead.
                loadConsignors(false, false, searchParams);
            }
        });
        listView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh() {
                // Refreshes page one without a dialog, reusing the last parameters, so the
                // coordinates sent are those captured when they were built, not a new fix.
                loadConsignors(true, false, searchParams);
            }
        });

        registerButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openRegister();
            }
        });
        authRecordButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                openAuthRecord();
            }
        });

    }

    private void openAuthRecord() {
        Intent intent = new Intent(this, ApplyAuthRecordActivity.class);
        // The id from the host's user profile is passed as the "employee_id" extra.
        intent.putExtra("employee_id", HostServiceClient.getInstance().getUserProfile().id);
        startActivity(intent);
    }

    private void openRegister() {
        ConsignorNavigator.openConsignorRegister(this, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotifyManager.getInstance().unregister(this);
    }

    @Override
    public String getPageName() {
        // 页面统计名称
        return getString(R.string.format_suffix_page, "quanbuhuozhu");
    }

    @Override
    public String getPvName() {
        // 页面进入pv统计标识
        return getString(R.string.pv_entrance_statistics);
    }

}
