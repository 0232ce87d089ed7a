/*
 * Static helpers that add query parameters to a URL string. appendUrlParams, through
 * buildUrlWithParams, builds a fresh query from UrlParam values and joins it to the base with '?'.
 * appendParams instead parses the URL and adds plain string values to it. Both return the input
 * unchanged when the URL is empty or there are no parameters.
 */
package com.solnorix.admin.commons.url;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 用于拼接 url
 */
public class UrlUtils {

    /**
     * 根据参数构建 url
     *
     * @param baseUrl        基地址
     * @param needParameters 请求参数集
     */
    public static String appendUrlParams(String baseUrl, Map<String, UrlParam> needParameters) {
        return buildUrlWithParams(baseUrl, needParameters);
    }

    @Deprecated
    public static String buildUrlWithParams(String baseUrl, Map<String, UrlParam> needParameters) {
        if (!TextUtils.isEmpty(baseUrl)) {
            Uri uri = null;
            if (null != needParameters && needParameters.size() > 0) {
                Uri.Builder builder = new Uri.Builder();
                for (String key : needParameters.keySet()) {
                    UrlParam parameter = needParameters.get(key);
                    String value = parameter.value;
                    if (parameter.encode) {
                        value = encodeUtf8(value);
                    }
                    builder.appendQueryParameter(key, value);
                }
                // getQuery returns the query decoded, undoing the builder's own encoding, so a
                // flagged value keeps exactly URLEncoder's form and an unflagged one goes in raw:
                // 'a b' becomes 'a+b' or stays 'a b'.
                uri = builder.build();
            }
            if (null != uri) {
                baseUrl = baseUrl.concat("?").concat(uri.getQuery());
            }
        }
        return baseUrl;
    }

    public static String appendParams(String url, Map<String, String> needParameters) {
        if (!TextUtils.isEmpty(url) && !com.solnorix.utils.collections.CollectionUtils.isEmpty(needParameters)) {
            try {
                // Unlike appendUrlParams, this merges into any existing query and leaves encoding to
                // Uri.Builder.
                Uri.Builder builder = Uri.parse(url).buildUpon();
                for (String key : needParameters.keySet()) {
                    builder.appendQueryParameter(key, needParameters.get(key));
                }
                url = builder.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return url;
    }

    public static String encodeUtf8(String value) {
        try {
            // URLEncoder writes a space as '+'; Java requires every platform to support UTF-8, so
            // the fallback that returns the raw value is not expected to run.
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return value;
    }

}
