/*
 * Fills an inflated layout with two region names from an OptionInfoEntity: the departure on the
 * first text view and the destination on the second. The text views are looked up once in the
 * constructor, so bindData can be called again and again to rebind the same instance.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.OptionInfoEntity;
import com.solnorix.plugin.admin.commons.osgi.RegionHelper;

public class FrequentDetailView extends FrameLayout {
    TextView fromView;
    TextView destinationView;

    public FrequentDetailView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View frequentView = LayoutInflater.from(getContext()).inflate(R.layout.view_frequent_detail, this);
        fromView = (TextView) frequentView.findViewById(R.id.tv_from);
        destinationView = (TextView) frequentView.findViewById(R.id.tv_destination);
    }

    /**
     * A null entity leaves the previous texts in place. RegionHelper turns each region value into
     * the display name.
     */
    public void bindData(OptionInfoEntity entity) {
        if (entity != null) {
            fromView.setText(RegionHelper.getRegionName(entity.departure));
            destinationView.setText(RegionHelper.getRegionName(entity.destination));
        }
    }
}
