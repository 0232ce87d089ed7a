/*
 * Serializable map point: latitude, longitude and an address string.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class DriverMapInfo implements Serializable {
    public double latitude;
    public double longitude;
    public String address;

}
