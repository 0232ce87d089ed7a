/*
 * Serializable basic profile of a consignor with province, city and county ids.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class ConsignorBaseInfo implements Serializable{

	public long       userId;
	public String     realname;
	public String     mobile;
	public int 		  provinceId;
	public int        cityId;
	public int        countyId;
	public int        regionId;
	public int domainId;
	public boolean isProtected;
	public String headPicUrl;

	/**
	 * Returns the most specific positive id: county, then city, then province, else regionId; for
	 * example county 0 and city 12 gives 12.
	 */
	public int getRegionId() {
		if (countyId > 0) {
			return countyId;
		}

		if (cityId > 0) {
			return cityId;
		}

		if (provinceId > 0) {
			return provinceId;
		}
		return regionId;
	}
}
