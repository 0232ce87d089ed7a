package com.solnorix.plugincommons.auth;

/**
 * The signed-in session, sent with requests as "sid" and "st".
 */
public class ResultSessionModel {
    /**
     * Both getters return null when the field was never filled.
     */
    private String sid;
    private String st;

    public String getSid() {
        return sid;
    }

    public String getSt() {
        return st;
    }
}
