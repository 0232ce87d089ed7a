/*
 * Serializable pair of map points: the current location and the target.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class MapChangeBean implements Serializable{

    public DriverMapInfo current_loc;
    public DriverMapInfo target_loc;
}
