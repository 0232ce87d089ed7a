/*
 * Lists the activities available to one user in one domain. start() packs the user and domain ids
 * into the intent, and parseIntentExtras reads them back under the same keys. initData then sends
 * an AvailableActivitiesRequest, whose callbacks fill the adapter and stop the list's refresh
 * indicator.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.adapter.ConsignorActivitiesDetailAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorActivitiesDetail;
import com.solnorix.phantom.plugin.consignorbusiness.request.AvailableActivitiesRequest;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;
import com.solnorix.swipemenulistview.SwipeMenuListView;

import java.util.List;

public class ConsignorActivitiesDetailActivity extends BaseAdminPluginActivity {
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_DOMAIN_ID = "domainId";

    private SwipeMenuListView listView;
    private ConsignorActivitiesDetailAdapter adapter;
    private String userId;
    private String domainId;

    /**
     * Writes both extras under exactly the keys that parseIntentExtras reads, so launching through
     * here guarantees they match.
     */
    public static void start(Context context, String userId, String domainId) {
        Intent intent = new Intent(context, ConsignorActivitiesDetailActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_DOMAIN_ID, domainId);
        context.startActivity(intent);
    }

    @Override
    protected void parseIntentExtras(Intent intent) {
        this.userId = intent.getStringExtra(KEY_USER_ID);
        this.domainId = intent.getStringExtra(KEY_DOMAIN_ID);
    }

    @Override
    protected int getTitleRes() {
        return R.string.title_activities_detail;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignor_activities_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        listView = (SwipeMenuListView) findViewById(R.id.lv_activities);
        adapter = new ConsignorActivitiesDetailAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData(boolean isInitData) {
        // Without both ids no request is made. The refresh indicator is never started and the list
        // stays empty.
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(domainId)) {
            return;
        }
        listView.startRefresh();

        new AvailableActivitiesRequest(this, domainId, userId) {
            @Override
            public void onSuccess(List<ConsignorActivitiesDetail> listActivities) {
                super.onSuccess(listActivities);
                // The response replaces the adapter's items instead of being appended, so each
                // successful response fully defines the list.
                adapter.replaceItems(listActivities);
                listView.stopRefresh();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // On failure only the indicator stops, and any rows already shown are kept.
                listView.stopRefresh();
            }
        }.execute();
    }
}
