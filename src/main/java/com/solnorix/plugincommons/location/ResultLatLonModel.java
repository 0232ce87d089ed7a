/*
 * Location holder; formattedAddress has no getter and is read as a field.
 */
package com.solnorix.plugincommons.location;

/**
 * The host's last known location.
 */
public class ResultLatLonModel {
    public double lat;
    public double lon;
    public String formattedAddress;

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
