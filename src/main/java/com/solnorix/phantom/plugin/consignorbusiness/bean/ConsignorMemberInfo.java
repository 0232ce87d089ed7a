package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Member summary; masterAccount is only meaningful when memberStatus is non-zero.
 */
public class ConsignorMemberInfo implements Serializable {
    /**
     * 用户  id
     */
    public int userId;
    /**
     * 用户  姓名
     */
    public String realName;
    /**
     * 手机号
     */
    public String mobile;
    /**
     * 用户所在地
     */
    public String location;
    /**
     * 职位
     */
    public String position;
    /**
     * 是否通过
     */
    public boolean authenticate;
    /**
     * 会员标志  0:非会员    1:试用会员 付费 2:付费 3:已到期 ，如果非0，就用 masterAccount 判定主账号
     */
    public int memberStatus;
    /**
     * 主账号  默认否
     */
    public boolean masterAccount;
    /**
     * 注册时间
     */
    public long registerTime;
    /**
     * 头像地址
     */
    public String avatarUrl;
    /**
     * 活跃标签
     */
    public List<ConsignorVisitLabel> activeLabels;
    /**
     * 收费主体  默认-1
     */
    public int chargeParty = -1;

    /**
     * 试用期开始时间
     */
    public long trialRegionStartTime;

    /**
     * 托运人所在bu的id
     */
    public int domainId;

}
