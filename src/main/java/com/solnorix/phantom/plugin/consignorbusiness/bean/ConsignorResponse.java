/*
 * One page of consignor portraits, with its page number and page size.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ConsignorResponse  implements Serializable{

	public List<ConsignorPortrait> datas;
	public int  pn; //对应的页数
	public int  ps; //每页显示数量
	public int  tc;
}
