package com.solnorix.phantom.plugin.consignorbusiness.constant;

import java.io.Serializable;

/**
 * 货主快速录入 数据
 */
public class RegisterConsignorAction implements Serializable {
    /**
     * "注册" 或者 "验证" 货主
     */
    public static final String KEY = "rg_cg_action";
    /**
     * "注册"动作值
     */
    public static final int REGISTER = 1;
    /**
     * "验证" 动作值
     */
    public static final int CHECK = 2;
    /**
     * 操作动作  1注册 2验证
     */
    public int action = REGISTER;
    /**
     * 货主区域
     */
    public int domainId = 1;
    /**
     * 货主 登录电话
     */
    public String bindMobile = "";
    /**
     * 货主 真实姓名
     */
    public String realName = "";
    /**
     * 货主userId 用于验证
     */
    public long id;

}
