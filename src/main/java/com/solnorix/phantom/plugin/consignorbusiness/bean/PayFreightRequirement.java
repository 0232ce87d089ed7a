/*
 * Serializable title and value pair for one requirement line.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

/**
 *  申请运费需要带佣金的条件
 */
public class PayFreightRequirement implements Serializable {

    public String title;
    public String value;
}
