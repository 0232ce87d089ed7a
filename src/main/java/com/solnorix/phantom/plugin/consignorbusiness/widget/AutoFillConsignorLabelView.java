/*
 * Fills a FlowLayout with small tag-style TextViews, one per label string, and rebuilds all
 * children on every call. setConsignorLabels maps ConsignorVisitLabel beans to their desc strings
 * and hands them to setConsignorCommonLabels, which clears the layout and builds the views.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.admin.commons.view.FlowLayout;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorVisitLabel;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AutoFillConsignorLabelView extends FlowLayout {

    public AutoFillConsignorLabelView(Context context) {
        this(context, null);
    }

    public AutoFillConsignorLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * removeAllViews runs before the empty check, so a null or empty list leaves no tags behind
     * rather than keeping the old ones.
     */
    public void setConsignorCommonLabels(List<String> labels) {
        removeAllViews();
        if (CollectionUtils.isEmpty(labels)) {
            return;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels (5 on the left, top and right, 0 on the bottom), unlike the
        // padding, which comes from dimension resources. Every tag receives this same LayoutParams
        // instance.
        params.setMargins(5, 5, 5, 0);

        for (int i = 0; i < labels.size(); i++) {
            String labelDesc = labels.get(i);

            TextView tagTextView = new TextView(getContext());
            tagTextView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.consignor_label_bg_shape));
            tagTextView.setTextColor(getResources().getColor(R.color.ac1));
            tagTextView.setPadding(
                    getResources().getDimensionPixelOffset(R.dimen.dimen_5),
                    getResources().getDimensionPixelOffset(R.dimen.dimen_4),
                    getResources().getDimensionPixelOffset(R.dimen.dimen_5),
                    getResources().getDimensionPixelOffset(R.dimen.dimen_4)
                    );
            tagTextView.setText(labelDesc);
            tagTextView.setGravity(Gravity.CENTER);
            // The minimum width keeps a short label, such as a single character, from rendering
            // narrower than dimen_55.
            tagTextView.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.dimen_55));
            // The size is fixed at 10sp, so it scales with the user's font setting.
            tagTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
            addView(tagTextView, params);
        }
    }

    public void setConsignorLabels(List<ConsignorVisitLabel> labels) {
        if (CollectionUtils.isEmpty(labels)) {
            // An empty input still goes through setConsignorCommonLabels so that any existing tags
            // are cleared.
            setConsignorCommonLabels(new ArrayList<String>(0));
        } else {
            List<String> labelDescs = new ArrayList<>(labels.size());
            // The list elements must be non-null; each desc is passed on as it is, in list order.
            for (ConsignorVisitLabel label : labels) {
                labelDescs.add(label.desc);
            }

            setConsignorCommonLabels(labelDescs);
        }
    }

}
