/*
 * Lists the options handed over in the intent, one FrequentDetailView per entry, or shows the
 * empty text when there are none. parseIntentExtras reads the list into options and initViews
 * renders it, so rendering uses whatever options holds when initViews runs.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.OptionInfoEntity;
import com.solnorix.phantom.plugin.consignorbusiness.widget.FrequentDetailView;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;

import java.util.List;

public class FrequentActivity extends BaseAdminPluginActivity {

    private LinearLayout itemsContainer;
    private LinearLayout itemsLayout;
    private TextView emptyView;
    private List<OptionInfoEntity> options;

    @Override
    protected int getTitleRes() {
        return R.string.label_post_frequent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_post_frequent_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        itemsContainer = (LinearLayout) findViewById(R.id.ll_frequent);
        itemsLayout = (LinearLayout) findViewById(R.id.ll_post_line);
        emptyView = (TextView) findViewById(R.id.tv_no_data);
        showOptions(options);
    }

    /**
     * Null and empty lists both show only the empty text. Otherwise old item views are removed
     * first, so calling this again redraws instead of appending duplicates.
     */
    private void showOptions(List<OptionInfoEntity> optionInfoEntities) {
        if (optionInfoEntities == null || optionInfoEntities.size() == 0) {
            itemsLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        itemsLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        itemsContainer.removeAllViews();
        for (OptionInfoEntity option : optionInfoEntities) {
            FrequentDetailView view = new FrequentDetailView(FrequentActivity.this);
            view.bindData(option);
            itemsContainer.addView(view);
        }
    }

    @Override
    protected void parseIntentExtras(Intent intent) {
        super.parseIntentExtras(intent);
        // The extra under "optionInfoEntity" is cast unchecked to a list; a missing extra leaves
        // options null and the empty text shows.
        options = (List<OptionInfoEntity>) intent.getSerializableExtra("optionInfoEntity");
    }
}
