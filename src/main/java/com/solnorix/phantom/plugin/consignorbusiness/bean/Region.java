/*
 * Serializable region node: id, parent id, name, coordinates, level, and mStatus starting at 1.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class Region implements Serializable {
    public long id;
    public long parent;
    public String name;
    public double lat;
    public double lng;
    public int level;
    public int mStatus = 1;
}
