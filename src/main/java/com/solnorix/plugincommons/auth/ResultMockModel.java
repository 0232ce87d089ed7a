package com.solnorix.plugincommons.auth;

/**
 * Envelope of every reply from the host dispatcher: {"status":..,"msg":..,"data":..}; status 0
 * means success and data carries the payload as a string.
 */
public class ResultMockModel {
    /**
     * 0 when absent from the JSON, which reads as success.
     */
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
