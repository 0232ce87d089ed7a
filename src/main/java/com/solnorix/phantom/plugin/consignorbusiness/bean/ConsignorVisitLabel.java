package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The JSON key "value" fills the field type, so the Java name does not match the wire name.
 */
public class ConsignorVisitLabel implements Serializable {
	
	@SerializedName("value")
	public int    type;  //标签对应的类型
	@SerializedName("name")
	public String name;  //标签显示名称
	@SerializedName("desc")
	public String desc;  //标签描述
	@SerializedName("color")
	public int    color; //标签描述字体颜色 1:信息不足 2:一般 3:脆弱 4:良好 5:很好 其他值或者空为 黑色

}
