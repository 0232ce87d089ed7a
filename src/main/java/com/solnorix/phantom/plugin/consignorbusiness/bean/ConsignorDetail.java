/*
 * Serializable consignor profile for a detail view: identity, company, certification, membership,
 * charging, and two label lists.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ConsignorDetail implements Serializable {

    public String  name;
    public int     userId;
    public String  mobile;
    public String  location;
    public String  position;
    public String  companyName;
    public boolean authenticate;
    public String  headPicture;
    public Boolean masterAccount;
    public List<ConsignorVisitLabel> activeLabels;
    public List<ConsignorVisitLabel> payFeeLabels;
    public int       memberType; // 1普通会员 2试运营会员 3付费会员
    public long      registerTime;
    public long      trialRegionStartTime;
    /**
     * domainId starts at 1 and chargeParty at -1, so these hold when nothing else is set.
     */
    public int domainId = 1;
    public int chargeParty = -1;

}
