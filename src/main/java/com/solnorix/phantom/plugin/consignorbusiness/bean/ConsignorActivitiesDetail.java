/*
 * Serializable campaign description as Gson maps it: name, text, open and close times, key code,
 * whether the consignor joined, and its reward document.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConsignorActivitiesDetail implements Serializable {

	/**
	 * Each SerializedName matches its field name, so renaming a field keeps its JSON key.
	 */
	@SerializedName("name")               public String name;
	@SerializedName("description")        public String description;
	@SerializedName("openTime")           public long openTime;
	@SerializedName("closeTime")          public long closeTime;
	@SerializedName("keyCode")            public String keyCode;
	@SerializedName("joined")             public boolean joined;
	@SerializedName("document")           public ConsignorActivitiesDocument document;

}
