/*
 * Serializable per-day activity counts for one consignor: logins, shipment orders and secure
 * transports, tied to a date timestamp.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class ConsignorActionInfo implements Serializable {

    /**
     * 登录次数
     */
    public long      loginCount;
    /**
     * 运输单数
     */
    public long      shipmentsCount;
    /**
     * 保驾数
     */
    public long      secureTransCount;
    /**
     * 日期时间戳
     */
    public long      date;

}
