/*
 * Serializable location fix: province, city, district and address, coordinates plus GCJ02 and
 * WGS84 copies, altitude as text, a city code and a refresh timestamp.
 */
package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

public class WLLocation implements Serializable {

    public String province;             // 省
    public String city;                 // 市
    public String district;             // 区/县
    public String address;              // 地址
    public double latitude;             // 纬度
    public double longitude;            // 经度
    public int locType;
    public String cityCode;            // 城市编码
    public double latitudeGCJ02;            // 纬度GCJ02
    public double longitudeGCJ02;           // 经度GCJ02
    public double latitudeWGS84;            // 纬度WGS84
    public double longitudeWGS84;           // 经度WGS84
    public String altitude;                 // 高度/米
    public long refreshTimestamp;
}
