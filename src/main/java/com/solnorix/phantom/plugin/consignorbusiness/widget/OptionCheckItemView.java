/*
 * One option row with a name and a check image; the check image's selected state is the row's
 * selection state. The row works either as a toggle, through bindData, select and deselect, or as
 * a plain label through setData, which hides the check image.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.OptionInfoEntity;

public class OptionCheckItemView extends FrameLayout {
    private TextView nameView;
    private ImageView checkView;

    public OptionCheckItemView(@NonNull Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View optionView = LayoutInflater.from(getContext()).inflate(R.layout.view_content_item, this);
        nameView = (TextView) optionView.findViewById(R.id.tv_name);
        checkView = (ImageView) optionView.findViewById(R.id.img_check);
    }

    /**
     * Marks only the check image; the name's selected state is changed only by select and
     * deselect.
     */
    public void bindData(OptionInfoEntity entity, boolean select) {
        nameView.setText(entity.name);
        checkView.setSelected(select);
    }

    public void select() {
        checkView.setSelected(true);
        nameView.setSelected(true);
    }

    public void deselect() {
        checkView.setSelected(false);
        nameView.setSelected(false);
    }

    /**
     * Reports the check image's state rather than the layout's own, and callers use it to decide
     * whether a click turns the row on or off.
     */
    @Override
    public boolean isSelected() {
        return checkView.isSelected();
    }

    public void setData(OptionInfoEntity entity) {
        nameView.setText(entity.name);
        checkView.setVisibility(GONE);
    }
}
