/*
 * Serializable route given by departure and destination ids, mapped by Gson from keys of the same
 * names.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostLineInfo implements Serializable {

    @SerializedName("departure")
    public long departure;//出发地ID
    @SerializedName("destination")
    public long destination;
}
