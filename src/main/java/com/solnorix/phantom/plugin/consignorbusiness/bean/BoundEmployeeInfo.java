/*
 * Serializable description of the salesperson bound to a consignor, including whether the binding
 * is only a pre-binding.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class BoundEmployeeInfo implements Serializable {

    /**
     * 绑定的业务员id
     */
    public long employeeId;

    /**
     * 业务员姓名
     */
    public String name;

    /**
     * 业务员工号
     */
    public String workNo;

    /**
     * 业务员手机号
     */
    public String mobile;

    /**
     * 是否已预绑定
     */
    public boolean preBind;
}
