/*
 * Renders one activity detail per row: its name, an open-to-close validity line, a numbered list
 * of spec lines and a joined or not-joined status. The status colour is repeated on a strip at the
 * left of the row.
 */
package com.solnorix.phantom.plugin.consignorbusiness.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.solnorix.admin.commons.adapter.BaseListAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorActivitiesDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主活动详情的adapter
 */
public class ConsignorActivitiesDetailAdapter extends BaseListAdapter<ConsignorActivitiesDetail> {

    public ConsignorActivitiesDetailAdapter(Context context) {
        // Starts with an empty list, so rows appear only after items are supplied, as the detail
        // activity does with replaceItems.
        super(context, R.layout.item_consignor_activities_detail, new ArrayList<ConsignorActivitiesDetail>(0));
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {
        View leftColor = holder.findViewById(R.id.v_left_color);
        TextView tvName = (TextView) holder.findViewById(R.id.tv_activity_name);
        TextView tvValidity = (TextView) holder
                .findViewById(R.id.tv_activity_term_of_validity);
        TextView tvRoles = (TextView) holder.findViewById(R.id.tv_activity_roles);
        TextView tvStatus = (TextView) holder.findViewById(R.id.tv_activity_status);

        ConsignorActivitiesDetail detail = items.get(position);

        tvName.setText(detail.name);

        String openTime = com.solnorix.utils.date.DateUtil.formatTime(detail.openTime, "yyyy-MM-dd");
        String closeTime = com.solnorix.utils.date.DateUtil.formatTime(detail.closeTime, "yyyy-MM-dd");
        // Both ends are formatted as yyyy-MM-dd and placed into the format_activities_during_date
        // string in open, close order.
        String validity =
                context.getString(R.string.format_activities_during_date, openTime, closeTime);
        tvValidity.setText(validity);

        // Specs are optional at two levels. If the document or its list is null, the text is
        // cleared so a reused row shows nothing.
        if(detail.document != null && detail.document.specs != null) {
            final List<String> listSpecs = detail.document.specs;
            String specDesc = "";
            for(int i=0;i<listSpecs.size();i++) {
                // Numbering starts at 1 and each entry ends with a newline, so ["a", "b"] becomes
                // "1. a\n2. b\n", trailing newline included.
                specDesc = specDesc.concat((i+1) + ". ").concat(listSpecs.get(i)).concat("\n");
            }
            tvRoles.setText(specDesc);
        } else {
            tvRoles.setText("");
        }

        boolean isJoin = detail.joined;
        // The strip is hidden first, then shown again in both branches with the status colour: ac7
        // when joined, ac3 otherwise.
        leftColor.setVisibility(View.GONE);
        if (isJoin) {
            tvStatus.setText(context.getString(R.string.action_consignor_activities_joined));
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.ac7));
            leftColor.setBackgroundColor(ContextCompat.getColor(context, R.color.ac7));
            leftColor.setVisibility(View.VISIBLE);
        } else {
            tvStatus.setText(context.getString(R.string.action_consignor_activities_unjoined));
            tvStatus.setTextColor(ContextCompat.getColor(context, R.color.ac3));
            leftColor.setBackgroundColor(ContextCompat.getColor(context, R.color.ac3));
            leftColor.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
