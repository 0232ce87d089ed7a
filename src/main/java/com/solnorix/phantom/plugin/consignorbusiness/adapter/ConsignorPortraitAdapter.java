/*
 * Binds one consignor profile per list row: head image, name, source tag, disabled marker,
 * activity days, shipment density, distance and a label strip. Views get either a value or a
 * fallback on each bind. This way a reused row does not keep the previous consignor's name, image
 * or distance. A null item leaves the row exactly as it was.
 */
package com.solnorix.phantom.plugin.consignorbusiness.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnorix.admin.commons.adapter.BaseListAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorPortrait;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ImageOptions;
import com.solnorix.phantom.plugin.consignorbusiness.widget.AutoFillConsignorLabelView;

import java.util.List;

public class ConsignorPortraitAdapter extends BaseListAdapter<ConsignorPortrait> {

    /**
     * Kept from the constructor to look up the strings, colours and drawables that bindView uses.
     */
    private final Context context;

    public ConsignorPortraitAdapter(Context context, int layoutRes,
                                    List<ConsignorPortrait> consignorPortraitsList) {
        super(context, layoutRes, consignorPortraitsList);
        this.context = context;
    }

    @Override
    public View bindView(int position, View convertView, ViewHolder holder) {

        ImageView headPicture = (ImageView) holder.findViewById(R.id.iv_head);
        TextView companyAttribute = (TextView) holder.findViewById(R.id.tv_company_label);
        TextView name = (TextView) holder.findViewById(R.id.tv_name);
        TextView forbidIcon = (TextView) holder.findViewById(R.id.tv_forbid_icon);
        TextView activityDay = (TextView) holder.findViewById(R.id.tv_active_days);
        TextView shipmentDensity = (TextView) holder.findViewById(R.id.tv_ship_density);
        TextView distance = (TextView) holder.findViewById(R.id.tv_distance);
        AutoFillConsignorLabelView labels = (AutoFillConsignorLabelView) holder.findViewById(R.id.ll_tag);

        ConsignorPortrait consignorPortrait = items.get(position);
        if (consignorPortrait != null) {
            // The stored density is scaled by 100 before formatting, so 0.35 is passed as 35.0.
            // The resource string is rendered through Html.fromHtml, so it may carry markup.
            shipmentDensity.setText(Html.fromHtml(context.getString(R.string.ship_density, consignorPortrait.shipmentDensity * 100.0F)));

            // Zero or negative distances show unknown_distance. Below 1000, for example 850, the
            // value is formatted with the metre unit. From 1000 up, for example 2500, it goes
            // through formatInThousands with the kilometre unit.
            if (consignorPortrait.distance > 0) {
                String distanceString = consignorPortrait.distance < 1000 ?
                        com.solnorix.admin.commons.format.FormatUtils.format(consignorPortrait.distance) + context.getString(R.string.unit_metre) :
                        com.solnorix.admin.commons.format.FormatUtils.formatInThousands(consignorPortrait.distance) + context.getString(R.string.unit_kilo_metre);
                distance.setText(distanceString);
            } else {
                distance.setText(context.getString(R.string.unknown_distance));
            }

            if(!TextUtils.isEmpty(consignorPortrait.realName)) {
                name.setText(consignorPortrait.realName);
            } else {
                name.setText(context.getString(R.string.no_name));
            }
            // Activity days use the same HTML-rendered resource pattern as density, and the view
            // is made visible on every bind.
            activityDay.setText(Html.fromHtml(context.getString(R.string.activity_day, consignorPortrait.activeDay)));

            activityDay.setVisibility(View.VISIBLE);
            // Cancelling any pending load for this reused ImageView keeps an image requested for
            // an earlier row from arriving after this bind. Without a URL, the default head
            // picture is set directly.
            ImageLoader.getInstance().cancelDisplayTask(headPicture);
            if (!TextUtils.isEmpty(consignorPortrait.headFigureUrl)) {
                ImageLoader.getInstance().displayImage(consignorPortrait.headFigureUrl,
                        headPicture, ImageOptions.optionsWithRadius(com.solnorix.utils.display.DisplayUtil.dpToPx(context, 2)));
            } else {
                headPicture.setImageResource(R.drawable.default_head_pic);
            }

            if (TextUtils.isEmpty(consignorPortrait.source)) {
                companyAttribute.setVisibility(View.GONE);
            } else {
                companyAttribute.setVisibility(View.VISIBLE);
                companyAttribute.setText(consignorPortrait.source);
                // Three source names, compared against string resources, each get their own tag
                // background and text colour. Any other non-empty source only has its text set.
                if (context.getString(R.string.huo_che_bang).equals(consignorPortrait.source)) {
                    companyAttribute.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_bg_yellow));
                    companyAttribute.setTextColor(ContextCompat.getColor(context, R.color.tc_1));
                } else if (context.getString(R.string.yun_man_man).equals(consignorPortrait.source)) {
                    companyAttribute.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_bg_orange));
                    companyAttribute.setTextColor(ContextCompat.getColor(context, R.color.mc4));
                } else if (context.getString(R.string.man_bang).equals(consignorPortrait.source)) {
                    companyAttribute.setBackground(ContextCompat.getDrawable(context, R.drawable.tag_bg_red));
                    companyAttribute.setTextColor(ContextCompat.getColor(context, R.color.mc4));
                }
            }
            // A disabled consignor shows the forbid marker, and an enabled one hides it.
            if (consignorPortrait.enabled) {//判断货主是否被禁用
                forbidIcon.setVisibility(View.GONE);
            } else {
                forbidIcon.setVisibility(View.VISIBLE);
            }
            // The label strip receives descLabels unchanged, with no null check here.
            labels.setConsignorLabels(consignorPortrait.descLabels);
        }
        return convertView;
    }
}
