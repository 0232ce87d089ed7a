/*
 * Serializable set of flags saying which actions the current salesperson may take on a consignor:
 * monitoring, certification, visits, binding, protection, cancellation and service sales.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class ConsignorOperationPermissions implements Serializable {
    /**
     * 能否显示托运人双击监控
     */
    public boolean show = false;

    /**
     * 能否认证
     */
    public boolean authentication = false;

    /**
     * 是否能拜访托运人
     */
    public boolean visit = false;

    /**
     * 申请变更绑定业务员
     */
    public boolean applyChangeResponsibleEmployee = false;

    /**
     * 能否添加绑定 新免密项目
     */
    public boolean addBind = false;

    /**
     * 能否查看更新绑定 新免密项目
     */
    public boolean updateBind = false;

    /**
     * 能否取消绑定 新免密项目
     */
    public boolean cancelBind = false;

    /**
     * 能否添加保护 新免密项目
     */
    public boolean addProtection = false;

    /**
     * 能否查看更新保护 新免密项目
     */
    public boolean updateProtection = false;

    /**
     * 能否取消保护 新免密项目
     */
    public boolean cancelProtection = false;

    /**
     * Flags for adding and cancelling an account cancellation; like every flag here they start
     * false, so an unset flag denies the action.
     */
    public boolean addKill = false;
    public boolean cancelKill = false;

    /**
     * Flags for buying insurance and for selling or recycling a package.
     */
    public boolean buyInsurance = false;
    public boolean salePackage = false;
    public boolean recyclePackage = false;
}
