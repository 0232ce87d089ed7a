/*
 * Serializable summary of a consignor's activity over a period: for logins, secure transports and
 * shipments it holds a total, the number of active days and the highest single value, plus the
 * per-day details.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ConsignorActionTotalInfo implements Serializable {

	/**
	 * 登录次数
	 */
	public int		     totalLoginCount;
	/**
	 * 登录天数
	 */
	public int			 loginDays;
	/**
	 * 登录次数最高
	 */
	public int			 maxLoginCount;
	/**
	 * 保驾数
	 */
	public int			 totalSecureTransCount;
	/**
	 * 保驾天数
	 */
	public int	         secureTransDays;
	/**
	 * 保驾最高数
	 */
	public int	     maxSecureTransCount;
	/**
	 * 运输单数
	 */
	public int			 totalShipmentsCount;
	/**
	 * 运输天数
	 */
	public int			 shipmentsDays;
	/**
	 *运输最高数
	 */
	public int		     maxShipmentsCount;
	/**
	 * 信息行为
	 */
	public List<ConsignorActionInfo> details;

}
