/*
 * Serializable full consignor profile for the salesperson's consignor page: account, user type,
 * dates, certification, addresses, domain, the permissions for the page's actions, the binding
 * mobile and the cancelled flag.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

/**
 * Fields are public and mutable with no defaults, so a field absent from the data stays zero,
 * false or null; the permissions object in particular may be null.
 */
public class MyConsignorDetail  implements Serializable {

    /**
     * 用户ID
     */
    public long userId;
    /**
     * 用户名
     */
    public String userName;
    /**
     * 用户真实姓名
     */
    public String userRealName;
    /**
     * 用户手机号
     */
    public String mobile;
    /**
     * 头像
     */
    public String imgUrl;
    /**
     * 用户类型  0:货主  1:司机  2:监护人  3:普通用户
     */
    public int userType;
    /**
     * 注册时间
     */
    public long registerDate;
    /**
     * 最后登录时间
     */
    public long lastLoginDate;
    /**
     * 认证状态 true:通过  false:不通过
     */
    public boolean authenticationStatus;
    /**
     * 用户地址
     */
    public String address;
    /**
     * 常发货地址
     */
    public String oftenShipmentsAddress;
    /**
     * 最近发货地址
     */
    public String lastShipmentsAddress;
    /**
     * 物流园
     */
    public String logisticsPark;
    /**
     * 当前域id
     */

    public int domainId;
    /**
     * 对应业务员页面的权限（双击监控，拜访任务，绑定，保护，注销，购买服务）
     */
    public ConsignorOperationPermissions forConsignorOperationPermission;

    /**
     * 绑定时使用的手机号
     */
    public String bindMobile;

    /**
     * 托运人注销状态
     */
    public boolean disabled;
}
