/*
 * Search filter category that forms a tree for the pop-up tab widget through TreeItem, with child
 * categories and a selection flag kept on the object itself.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import android.text.TextUtils;

import com.solnorix.phantom.plugin.consignorbusiness.widget.poptab.TreeItem;

import java.io.Serializable;
import java.util.List;

public class ConsignorSearchCategory implements TreeItem, Serializable {

    public String                      label;      // 过滤类型label
    public String                      name;       // 过滤类型中文名称
    public String                      value;      // 过滤类型值
    public List<ConsignorSearchCategory> children;   // 子类型数据

    /**
     * Mutable selection state read and written through isSelected and setSelected.
     */
    public boolean isSelected = false;

    /**
     * 子类型数据
     */
    @Override
    public List<ConsignorSearchCategory> children() {
        return children;
    }

    /**
     * 过滤类型label
     */
    @Override
    public String getKey() {
        return label;
    }

    /**
     * 过滤类型名称，有值时附上值
     */
    @Override
    public String getValue() {
        // Shows name alone when value is null or empty; otherwise name "Area" with value "12"
        // gives "Area(12)".
        return TextUtils.isEmpty(value) ? name : (name + "(" + value + ")");
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
