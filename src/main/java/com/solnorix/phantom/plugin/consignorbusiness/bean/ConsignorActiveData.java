/*
 * Serializable display item holding a left label, a right label and a percent, all set through the
 * single constructor.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class ConsignorActiveData implements Serializable {

	public String leftLabelStr = "";
	public String rightLabelStr = "";
	public float  percent = 0;

	public ConsignorActiveData(String left, String right, float per){
		leftLabelStr = left;
		rightLabelStr = right;
		percent = per;
	}

}
