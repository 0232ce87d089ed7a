/*
 * Serializable list of messages for unfinished visit task items, read by Gson from
 * unFinishTaskItemMessage.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VisitUnCompleteEntity implements Serializable {

    @SerializedName("unFinishTaskItemMessage")
    public List<String> unCompleteMessage;
}
