/*
 * One visit record as Gson maps it, with several JSON keys renamed into clearer fields, such as
 * finished into visitStatus, operatorName into employeeName, visitStartTime into visitTime and
 * remark into visitTaskDetail. Helper methods format the visit time with two date patterns and
 * wrap the service time in a label, each reading its string resource from the application context.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.date.DateUtil;

import java.io.Serializable;
import java.util.List;

public class VisitRecord implements Serializable {

    @SerializedName("finished")          public int              visitStatus;//拜访状态 40=添加了拜访信息(拜访成功), 70=填写了失败原因(拜访失败)
    @SerializedName("operatorName")      public String           employeeName;
    @SerializedName("operatorEmpNo")     public String           employeeNo;
    @SerializedName("visitStartTime")    public long             visitTime;
    @SerializedName("remark")            public String           visitTaskDetail;
    @SerializedName("visitSatisfactionDesc") public String       visitSatisfactionDesc;
    @SerializedName("taskVOS")           public List<VisitRecordBean> taskVOS;
    @SerializedName("serviceTime")       public String           serviceTime;
    @SerializedName("address")           public String           address;
    @SerializedName("failureType")        public String           failureType;
    @SerializedName("failureReason")        public String            failureReason;

    /**
     * Coordinates of the visit, read from lng and lat.
     */
    @SerializedName("lng")               public double           lng;
    @SerializedName("lat")               public double           lat;

    /**
     * True for both 40 (success) and 70 (failure reason entered), that is once the visit was
     * concluded.
     */
    public boolean isVisitConcluded() {
        return visitStatus == 40 || visitStatus == 70;
    }

    /**
     * Formats visitTime with the pattern stored in format_visit_date; getNewVisitTime differs only
     * in using format_visit_record_date.
     */
    public String getVisitTimeStr() {
        return DateUtil.format(visitTime, AppContext.getContext().getString(R.string.format_visit_date));
    }

    public String getNewVisitTime() {
        return DateUtil.format(visitTime, AppContext.getContext().getString(R.string.format_visit_record_date));
    }

    /**
     * Inserts serviceTime into a formatted label resource, passing it as the format argument
     * without a null check.
     */
    public String getServiceTime() {
        return AppContext.getContext().getString(R.string.label_visit_service_time, serviceTime);
    }
}
