/*
 * Serializable result of one visit task item, mapped by Gson: its id, its name and the chosen
 * option entries.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VisitRecordBean implements Serializable {


    @SerializedName("taskId")
    public int taskId;//拜访任务项 id
    @SerializedName("taskName")
    public String taskName;// 拜访任务项名
    @SerializedName("values")
    public List<OptionInfoEntity> values;

}
