package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

/**
 * Reply to a visit request; recordId is used to poll the visit afterwards.
 */
public class VisitStatusEntity implements Serializable {
    /**
     *是否接受信息
     */
    public boolean accept;
    /**
     * 拒收状态码
     */
    public String rejectedCode;
    /**
     * 拒收状态消息
     */
    public String rejectedMsg;
    /**
      *是否忽略验证位 true 接受发送短信 false 不进行短信验证发送短信
     */
    public boolean needSmsCode = true;
    /**
     *拜访记录id，用于轮询
     */
    public long recordId;
}
