package com.solnorix.phantom.plugin.consignorbusiness.bean;

import java.io.Serializable;

/**
 * A photo attached on the pay-freight screen; id is -1 while the photo is still a local file.
 */
public class PhotoInfo implements Serializable {
    private long id;
    private String url;

    /**
     * Callers set -1 while the photo is only a local file.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
