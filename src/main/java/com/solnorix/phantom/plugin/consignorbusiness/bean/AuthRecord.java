/*
 * Serializable record of one user's identity certification application: who applied, contact and
 * company details, when, and its outcome.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class AuthRecord implements Serializable {
    
    /**
     * Allowed values of authStatus, running from not applied through in progress to failed or
     * passed; other ints get no meaning here.
     */
    public static final int UNCERTIFIED = 0;
    public static final int AUTH_DOING = 1;
    public static final int AUTH_FAIL = 2;
    public static final int AUTH_SUCCESS = 3;
    /**
     * 用户id
     */
    public long userId;

    /**
     * 真实姓名
     */
    public String realname;

    /**
     * 手机号
     */
    public String mobile;

    /**
     * 认证状态
     */
    public int authStatus;

    /**
     * 申请认证时间
     */
    public long applyAuthTime;

    /**
     * 操作信息
     */
    public String authDesc;

    /**
     * 公司名称
     */
    public String companyName;

    /**
     * 身份证
     */
    public String icNo;

    /**
     * 头像url
     */
    public String figureUrl;
}
