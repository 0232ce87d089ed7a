/*
 * Serializable list of visit task items together with the consignor's name and avatar url.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ConsignorVisitTaskWrapper implements Serializable {

    public List<ConsignorVisitTask> taskItemList;
    public String realName;
    public String headUrl;
}
