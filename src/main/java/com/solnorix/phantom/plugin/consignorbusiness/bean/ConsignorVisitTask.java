/*
 * Serializable visit task item: record and task ids, result key, pipe-separated allowed values,
 * redirect link, hint and completion flag.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class ConsignorVisitTask implements Serializable {

    public long recordId;           // 拜访记录ID
    public int taskId;              // 拜访任务ID
    public String name;             // 名称
    public String taskItemKey;      // 任务结果字段key
    public String taskItemValue;    // 以｜线隔开，划分枚举对应的真实值列表
    public String redirect;         // 该任务结果的跳转链接
    public String message;          // 该任务结果提供的用户提示
    public boolean status;          // 标志任务完成状态,true: 完成,false: 未完成
}
