/*
 * Serializable account cancellation state: whether the consignor is cancelled, when, and through
 * which channel.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class ConsignorKill implements Serializable {
    
    /**
     * 注销状态
     */
    public boolean kill;

    /**
     * 注销时间
     */
    public long killDate;

    /**
     * 注销渠道
     */
    public int channel;
}
