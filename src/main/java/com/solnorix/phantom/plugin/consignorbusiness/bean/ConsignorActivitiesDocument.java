/*
 * Serializable reward text and list of spec lines attached to a campaign.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;
import java.util.List;

public class ConsignorActivitiesDocument implements Serializable {

	public String reward;
	public List<String> specs;
}
