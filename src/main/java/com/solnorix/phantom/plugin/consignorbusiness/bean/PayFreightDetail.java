/*
 * Serializable state of a freight payment application: status code and text, a prompt, whether a
 * screenshot must be attached with its title, and the requirement list.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class PayFreightDetail implements Serializable {

    public int status;                      // 申请运费的状态
    public String statusDesc;               // 申请运费的状态描述
    public String promptMessage;            // 提示消息
    public boolean needAttachment;          // 是否需要上传小程序发货截图
    public String attachmentTitle;          // 需要上传截图时的描述信息
    public List<PayFreightRequirement> content;   // 申请运费需要带佣金的条件内容

}
