/*
 * Option tree node for a visit task, mapped by Gson: each node has a name, an availability flag
 * that doubles as its selection, a single or multiple choice rule, route ids and child nodes.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;
import com.solnorix.utils.collections.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class OptionInfoEntity implements Serializable {

    @SerializedName("name")
    public String            name; //名字
    @SerializedName("available")
    public boolean           available; //该选项是否可用
    @SerializedName("labelId")
    public int               labelId; //标签id
    @SerializedName("multiple")
    public boolean           multiple; //是否可以多选,true为支持 false为不支持
    @SerializedName("departure")
    public long departure;              //出发地ID
    @SerializedName("destination")
    public long destination;            //目的地ID

    @SerializedName("nodes")
    public List<OptionInfoEntity> nodes;    //选项

    public boolean isSingleSelect() {
        return !multiple;
    }

    /**
     * Selection is read from available, so changing a node's selection means writing available.
     */
    public boolean isSelected() {
        return available;
    }

    /**
     * True when at least one direct child is selected; null or empty nodes give false, and only
     * the first level is checked, not grandchildren.
     */
    public boolean hasSelected() {
        if (CollectionUtils.isEmpty(nodes)) {
            return false;
        }
        for (OptionInfoEntity info : nodes) {
            if(info.isSelected()){
                return true;
            }
        }
        return false;
    }
}
