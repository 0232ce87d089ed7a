package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Consignor card in the search list; visitStatus takes one of the constants below.
 */
public class ConsignorPortrait implements Serializable {

    public static final int NOT_VISIT = 0;              // 未拜访
    public static final int VISITING = 1;               // 拜访中
    public static final int VISIT_FAIL = 2;             // 拜访失败
    public static final int VISIT_SUCESS = 3;           // 拜访成功

    /**
     * userId   托运人id
     */
    public long userId;

    /**
     * realName  托运人姓名
     */
    public String realName;

    /**
     * headFigureUrl  头像
     */
    public String headFigureUrl;

    /**
     * shipmentDensity 荷载密度  荷载密度是运输车辆吨位除以运输次数
     */
    public float shipmentDensity;

    /**
     * source   所属渠道   手机来源   Android iPhone   web
     */
    public String source;

    /**
     * distance   距离   保留小数点后两位   20.00km或20.55km
     */
    public double distance;

    /**
     * descLabels   托运人标签
     */
    public List<ConsignorVisitLabel> descLabels;

    /**
     *   是否通过       默认false
     */
    public boolean authPass;

    /**
     * activeDay   活跃度  一个月内的活跃天数
     */
    public int activeDay;

    /**
     * visitStatus  拜访状态  0:未拜访  1:拜访中  2:拜访失败  3:拜访成功
     */
    public int visitStatus;

    /**
     * enabled     是否可用
     */
    public boolean enabled;
}
