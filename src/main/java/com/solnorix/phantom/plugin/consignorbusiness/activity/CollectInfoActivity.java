/*
 * Shows a read-only list of option entries passed in the intent. It adds one SelectContentView per
 * entry to a container, or shows a no-data message when the list is empty.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.OptionInfoEntity;
import com.solnorix.phantom.plugin.consignorbusiness.widget.SelectContentView;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;

import java.util.List;

public class CollectInfoActivity extends BaseAdminPluginActivity {

    private LinearLayout labelsLayout;
    private TextView noDataView;
    private List<OptionInfoEntity> optionInfos;

    @Override
    protected int getTitleRes() {
        return R.string.label_customer_info_collection;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_collect_customer_info;
    }

    @Override
    protected void parseIntentExtras(Intent intent) {
        super.parseIntentExtras(intent);
        // Unchecked cast of the serialized "optionInfoEntity" extra. A missing extra leaves
        // optionInfos null.
        optionInfos = (List<OptionInfoEntity>) intent.getSerializableExtra("optionInfoEntity");
    }

    @Override
    protected void initViews() {
        super.initViews();
        labelsLayout = (LinearLayout) findViewById(R.id.lin_collect_labels);
        noDataView = (TextView) findViewById(R.id.tv_no_data);

        // The views are built only here and nothing rebuilds them later, so the whole list must
        // arrive with the intent.
        if (com.solnorix.utils.collections.CollectionUtils.isEmpty(optionInfos)) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
            addLabelViews(optionInfos);
        }
    }

    private void addLabelViews(List<OptionInfoEntity> optionInfos) {
        for (OptionInfoEntity optionInfo : optionInfos) {
            SelectContentView contentView = new SelectContentView(this);
            // Each view receives its entry through setOnlyData, and the views are appended in list
            // order.
            contentView.setOnlyData(optionInfo);
            labelsLayout.addView(contentView);
        }
    }
}
