/*
 * Searches consignors either by a typed keyword or by a location picked on a map screen, and shows
 * the results in pages. The search bar calls onSearch, which switches to mode 1. The title-bar
 * button opens the host's map picker, and its result in onActivityResult switches to mode 2, hides
 * the search bar and searches around the chosen point. Both paths go through loadConsignors, which
 * records the parameters so the footer can fetch later pages with the same mode and parameters.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solnorix.admin.commons.listener.DebouncedItemClickListener;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.adapter.ConsignorPortraitAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorPortrait;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorResponse;
import com.solnorix.phantom.plugin.consignorbusiness.bean.DriverMapInfo;
import com.solnorix.phantom.plugin.consignorbusiness.bean.MapChangeBean;
import com.solnorix.phantom.plugin.consignorbusiness.bean.WLLocation;
import com.solnorix.phantom.plugin.consignorbusiness.callback.ResultCallback;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ConsignorNavigator;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ConsignorReporter;
import com.solnorix.phantom.plugin.consignorbusiness.notify.NotifyManager;
import com.solnorix.phantom.plugin.consignorbusiness.request.SearchConsignorRequest;
import com.solnorix.phantom.plugin.consignorbusiness.widget.SearchBar;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.plugincommons.location.ResultLatLonModel;
import com.solnorix.swipemenulistview.OnFooterRefreshListener;
import com.solnorix.swipemenulistview.PageInfo;
import com.solnorix.swipemenulistview.SwipeMenuListView;
import com.solnorix.utils.LogUtil;
import com.solnorix.utils.Notifier;
import com.solnorix.utils.PageStatistics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过标签搜索货主
 */
public class SearchConsignorLabelActivity extends BaseAdminPluginActivity implements ResultCallback, PageStatistics.Provider<String>,
    Notifier.Listener<String> {

    private SearchBar searchBar;
    private SwipeMenuListView listView;

    private ConsignorPortraitAdapter adapter;

    private LinearLayout noDataLayout;
    /**
     * Search mode for the search request: a keyword search sets it to 1, and picking a map
     * location sets it to 2. Footer loads send it unchanged.
     */
    private int searchMode = 1;

    /**
     * Parameters of the last search, reused by footer loads; null until the first search runs.
     */
    Map<String, Object> searchParams;
    private Button registerButton;

    @Override
    protected int getTitleRes() {
        return R.string.consignor_search;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.consignor_search_label;
    }

    @Override
    protected void parseIntentExtras(Intent data) {
        super.parseIntentExtras(data);
    }

    @Override
    protected void initViews() {
        super.initViews();
        searchBar = (SearchBar) findViewById(R.id.sv_search_view);
        listView = (SwipeMenuListView) findViewById(R.id.lv_list_view);
        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data);
        registerButton = (Button) findViewById(R.id.btn_register);
        adapter = new ConsignorPortraitAdapter(this, R.layout.consignor_list_item, new ArrayList<ConsignorPortrait>());
        listView.setAdapter(adapter);
        searchBar.setSearchListener(this);

        searchBar.setInputHint(getString(R.string.input_hint_phone_name));
        titleBar.setRightBtnText(getString(R.string.text_change_location));
    }

    @Override
    protected void initData(boolean forceRefresh) {
        super.initData(forceRefresh);
        if (forceRefresh) {
            // Resets paging and the footer without loading anything; the first rows come only from
            // a keyword or location search.
            listView.setPage(new PageInfo(1, 20, "pn", "ps"));
            listView.resetFooter();
        }
    }

    /**
     * Merges the list's paging keys with the search parameters, search keys overwriting same-named
     * ones; null or empty parameters add nothing. On success a refresh replaces the rows and a
     * later page appends them, then the empty view is updated. An error reports -1 rows to the
     * list with the same refresh flag.
     */
    private void loadConsignors(final boolean refresh, final boolean progressEnabled, int searchMode, Map<String, Object> searchParams) {
        this.searchParams = searchParams;
        HashMap<String, Object> requestParams = listView.getPageParams(refresh);
        if (!com.solnorix.utils.collections.CollectionUtils.isEmpty(searchParams)) {
            requestParams.putAll(searchParams);
        }
        new SearchConsignorRequest(this, requestParams, searchMode) {
            @Override
            public void onSuccess(ConsignorResponse response) {
                super.onSuccess(response);
                // A null response or null datas counts as zero rows, so a refresh then clears the
                // list and shows the empty layout.
                List<ConsignorPortrait> portraits = (null != response && response.datas != null) ? response.datas
                        : new ArrayList<ConsignorPortrait>();
                if (refresh) {
                    adapter.replaceItems(portraits);
                    listView.stopRefresh();
                } else {
                    adapter.addItems(portraits);
                }
                updateNoDataView();
                listView.onLoadFinished(portraits.size(), refresh);

            }

            @Override
            public void onError(String title, String message) {
                super.onError(title, message);
                listView.onLoadFinished(-1, refresh);
            }

            @Override
            protected boolean isProgressEnabled() {
                return progressEnabled;
            }
        }.execute();
    }

    private void updateNoDataView() {
        if (adapter.getCount() <= 0) {
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightBtnClick(View v) {
        super.onRightBtnClick(v);
        // Request code 20 ties this launch to the check in onActivityResult.
        HostServiceClient.getInstance().openUrlForResult(this, "wlqq://activity/map_address_collection", 20);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        NotifyManager.getInstance().register(this);
        listView.setOnItemClickListener(new DebouncedItemClickListener() {
            @Override
            public void onDebouncedItemClick(AdapterView<?> parent, View view, int position, long id) {
                ConsignorPortrait consignor = (ConsignorPortrait) adapter.getItem((int) id);
                ConsignorDetailActivity.start(SearchConsignorLabelActivity.this, String.valueOf(consignor.userId), String.valueOf(1));
            }
        });
        listView.setOnFooterRefreshListener(new OnFooterRefreshListener() {
            @Override
            public void onFooterRefresh() {
                // The next page keeps the current mode and last parameters, so paging through a
                // location search stays in mode 2.
                loadConsignors(false, false, searchMode, searchParams);
            }
        });
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegister();
            }
        });
    }

    /**
     * When the search text passes the mobile check, it is offered as the number to bind, together
     * with the "rg_cg_action" flag; any other text opens the register screen with no parameters.
     */
    private void openRegister() {
        String input = searchBar.getSearchText();
        if (com.solnorix.utils.validate.PhoneValidator.isMobile(input)) {
            HashMap<String, String> params = new HashMap<>(2);
            params.put("bindMobile", input);
            params.put("rg_cg_action", "true");
            ConsignorNavigator.openConsignorRegister(this, params);
        } else {
            ConsignorNavigator.openConsignorRegister(this, null);
        }
    }

    @Override
    public void onSearch(String input) {
        // New keyword searches go back to keyword mode 1 and replace the rows.
        searchMode = 1;
        loadConsignors(true, true, searchMode, buildSearchParams(input));
    }

    @Override
    public void onSearchClear() {
        // Clearing only logs; the last results and searchParams stay in place.
        LogUtil.d("search doclear");
    }

    /**
     * Keyword parameters are the device latitude and longitude, both 0 when the host has no fix,
     * plus "keyword" when input is non-empty. An empty input therefore searches by location alone.
     */
    @NonNull
    private HashMap<String, Object> buildSearchParams(String input) {
        HashMap<String, Object> requestParams = new HashMap<>();
        double latitude = 0;
        double longitude = 0;
        ResultLatLonModel resultLatLonModel = HostServiceClient.getInstance().getLatLon();
        if (null != resultLatLonModel) {
            latitude = resultLatLonModel.getLat();
            longitude = resultLatLonModel.getLon();
        }
        requestParams.put("longitude", longitude);
        requestParams.put("latitude", latitude);
        if (!TextUtils.isEmpty(input)) {
            requestParams.put("keyword", input);
        }
        return requestParams;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 20 is handled. The "jsonData" extra is cast to
        // String and parsed as a WLLocation, and a null parse result does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 20) {
            String jsonData = (String) data.getSerializableExtra("jsonData");
            WLLocation wlLocation = com.solnorix.json.JsonConverter.getInstance().fromJson(jsonData, WLLocation.class);
            if (null != wlLocation) {
                // A location search switches to search mode 2 and hides the keyword search bar.
                searchMode = 2;
                searchBar.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.GONE);
                titleBar.setTitleText(wlLocation.city);
                // The chosen point goes in as addressLat and addressLng. Device coordinates are
                // added only when known, unlike keyword mode, which sends 0.
                HashMap<String, Object> requestParams = new HashMap<>();
                requestParams.put("addressLat", wlLocation.latitude);
                requestParams.put("addressLng", wlLocation.longitude);
                ResultLatLonModel resultLatLonModel = HostServiceClient.getInstance().getLatLon();
                if (null != resultLatLonModel) {
                    requestParams.put("latitude", resultLatLonModel.getLat());
                    requestParams.put("longitude", resultLatLonModel.getLon());
                }
                // The change is reported before loading, and the load replaces the rows with page
                // one in mode 2.
                sendLocationChange(wlLocation);
                loadConsignors(true, true, searchMode, requestParams);
            }
        }
    }

    /**
     * Reports the move from the device position to the chosen one, tagged with this class name;
     * with no fix, the current location keeps its default fields.
     */
    private void sendLocationChange(WLLocation wlLocation) {
        MapChangeBean mapChangeBean = new MapChangeBean();
        DriverMapInfo current_loc = new DriverMapInfo();
        DriverMapInfo target_loc = new DriverMapInfo();
        ResultLatLonModel resultLatLonModel = HostServiceClient.getInstance().getLatLon();
        // the current position may not be known yet
        if (null != resultLatLonModel) {
            current_loc.address = resultLatLonModel.formattedAddress;
            current_loc.longitude = resultLatLonModel.lon;
            current_loc.latitude = resultLatLonModel.lat;
        }
        target_loc.address = wlLocation.address;
        target_loc.longitude = wlLocation.longitude;
        target_loc.latitude = wlLocation.latitude;
        mapChangeBean.current_loc = current_loc;
        mapChangeBean.target_loc = target_loc;
        ConsignorReporter.reportMapChange(mapChangeBean, SearchConsignorLabelActivity.class.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NotifyManager.getInstance().unregister(this);
    }

    @Override
    public String getPageName() {
        // 页面统计名称
        return getString(R.string.format_suffix_page, "sousuohuozhu");
    }

    @Override
    public String getPvName() {
        // 页面进入pv统计标识
        return getString(R.string.pv_entrance_statistics);
    }
}
