/*
 * Builds a titled list of option rows from an OptionInfoEntity's child nodes and keeps the chosen
 * label ids in one list that lives as long as the view. setData creates an OptionCheckItemView for
 * each node and checks it when its labelId is in that list. Each click updates the list and then
 * rebuilds every row through setData. setSelectIds preloads ids before rendering, getSelectIds
 * returns the live list itself, and setOnlyData renders read-only rows without touching the list.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.OptionInfoEntity;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectContentView extends FrameLayout {
    private TextView titleView;
    private LinearLayout contentLayout;
    /**
     * Shared by every rebuild; it holds label ids, not row positions.
     */
    private List<Integer> selectedIds;

    public SelectContentView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View selectView = LayoutInflater.from(getContext()).inflate(R.layout.view_select_content, this);
        titleView = (TextView) selectView.findViewById(R.id.tv_title);
        contentLayout = (LinearLayout) selectView.findViewById(R.id.lin_content_sel);
        selectedIds = new ArrayList<>();
    }

    public void setData(final OptionInfoEntity entity) {
        contentLayout.removeAllViews();
        // The title is the entity name followed by the bracket format string, filled with the
        // single-choice or multiple-choice label.
        String titleStr = entity.name + String.format(getContext().getString(R.string.format_brackets),
                entity.isSingleSelect() ? getContext().getString(R.string.visit_select_single_str) : getContext().getString(R.string.visit_select_multiple_str));
        titleView.setText(titleStr);
        List<OptionInfoEntity> nodes = entity.nodes;
        if (!CollectionUtils.isEmpty(nodes)) {
            for (final OptionInfoEntity node : nodes) {
                final OptionCheckItemView optionView = new OptionCheckItemView(getContext());
                optionView.bindData(node, selectedIds.contains(node.labelId));
                optionView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (optionView.isSelected()) {
                            // Boxing makes this call List.remove(Object). With a plain int, an id
                            // of 3 would remove the element at index 3 instead of the value 3.
                            selectedIds.remove(Integer.valueOf(node.labelId));
                            optionView.deselect();
                        } else {
                            if (entity.isSingleSelect()) {
                                // Single-choice mode keeps at most one id, so the previous choice
                                // is dropped before the new one is added.
                                selectedIds.clear();
                            }
                            selectedIds.add(node.labelId);
                            optionView.select();
                        }
                        // Rebuilding redraws every row, so a row cleared by single-choice mode
                        // also loses its check.
                        setData(entity);
                    }
                });
                contentLayout.addView(optionView);
            }
        }
    }

    /**
     * Adds the ids of entities flagged as selected without clearing earlier ones. Call it before
     * setData so the first render shows them checked.
     */
    public void setSelectIds(List<OptionInfoEntity> data) {
        if (!CollectionUtils.isEmpty(data)) {
            for (OptionInfoEntity entity : data) {
                if (entity.isSelected()) {
                    selectedIds.add(entity.labelId);
                }
            }
        }
    }

    public List<Integer> getSelectIds() {
        return selectedIds;
    }

    public void setOnlyData(OptionInfoEntity entity) {
        contentLayout.removeAllViews();
        titleView.setText(entity.name);
        List<OptionInfoEntity> nodes = entity.nodes;
        if (!CollectionUtils.isEmpty(nodes)) {
            for (OptionInfoEntity node : nodes) {
                OptionCheckItemView optionView = new OptionCheckItemView(getContext());
                optionView.setData(node);
                contentLayout.addView(optionView);
            }
        }
    }
}
