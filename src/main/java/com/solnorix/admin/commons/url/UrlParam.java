package com.solnorix.admin.commons.url;

/**
 * url 参数，encode 表示是否需要进行 url 编码
 */
public class UrlParam {
    /**
     * When encode is true the value is url-encoded before it is added as a query parameter.
     */
    public String value;
    public boolean encode;

    public UrlParam(String value, boolean encode) {
        this.value = value;
        this.encode = encode;
    }
}
