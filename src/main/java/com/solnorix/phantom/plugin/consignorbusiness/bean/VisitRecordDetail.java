/*
 * One page of visit records with page size and page number.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class VisitRecordDetail implements Serializable{

    public List<VisitRecord> datas;
    public int ps;
    public int pn;
}
