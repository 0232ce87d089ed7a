/*
 * Shows freight payment requirements as plain rows, binding each item's title and value into
 * item_pay_freight_requirement.
 */
package com.solnorix.phantom.plugin.consignorbusiness.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.solnorix.admin.commons.adapter.BaseListAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.PayFreightRequirement;

import java.util.List;

public class PayFreightRequirementAdapter extends BaseListAdapter<PayFreightRequirement> {
    public PayFreightRequirementAdapter(Context context, List<PayFreightRequirement> objects) {
        super(context,R.layout.item_pay_freight_requirement, objects);
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        // Both text views are set on every bind, so a reused row never keeps the previous
        // requirement's title or value.
        PayFreightRequirement freightRequirement = items.get(position);

        TextView tvTitle = (TextView) holder.findViewById(R.id.tv_title);
        tvTitle.setText(freightRequirement.title);

        TextView tvValue = (TextView) holder.findViewById(R.id.tv_value);
        tvValue.setText(freightRequirement.value);
        return convertView;
    }
}
