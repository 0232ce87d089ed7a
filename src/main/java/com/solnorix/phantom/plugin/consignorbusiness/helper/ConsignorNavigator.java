package com.solnorix.phantom.plugin.consignorbusiness.helper;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.solnorix.admin.commons.url.UrlParam;
import com.solnorix.admin.commons.url.UrlUtils;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.plugin.admin.commons.env.AppEnvironment;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货主模块页面统一跳转
 */
public final class ConsignorNavigator {
    /**
     * 打开购买套餐页面
     */
    public static void openBuyCombo(final Activity activity, long userId, int domainId, String realName, String mobile, String icNo, String headUrl) {
        openCombo(activity, userId, domainId, realName, mobile, icNo, headUrl, "wlqq://consignor_buy_commbo/");
    }

    /**
     * 打开套餐回收页面
     */
    public static void openRecycleCombo(final Activity activity, long userId, int domainId, String realName, String mobile, String icNo, String headUrl) {
        openCombo(activity, userId, domainId, realName, mobile, icNo, headUrl, "wlqq://consignor_recycle_commbo/");
    }

    private static void openCombo(final Activity activity, long userId, int domainId, String realName, String mobile,
                                  String icNo, String headUrl, @NonNull String urlPrefix) {
        JSONObject object = new JSONObject();
        try {
            object.put("userId", userId);
            object.put("domainId", domainId);
            object.put("realName", realName);
            object.put("mobile", mobile);
            object.put("icNo", icNo);
            object.put("headUrl", headUrl);
        } catch (JSONException e) {
            // A failed put is only logged, and the URL is still opened with whatever fields were
            // added.
            e.printStackTrace();
        }

        HostServiceClient.getInstance().openUrl(activity, urlPrefix + object.toString());
    }


    public static void openVipSale(Activity activity, int domainId, long userId, String realName, String headUrl) {
        // A missing activity or a non-positive userId, for example 0, opens nothing.
        if (activity == null || userId <= 0) {
            return;
        }

        String urlDefault;
        // The resource default differs between the dev and production environments.
        if (AppEnvironment.isDev()) {
            urlDefault = activity.getString(R.string.dev_consignor_vip_sale_url);
        } else {
            urlDefault = activity.getString(R.string.pro_consignor_vip_sale_url);
        }

        // A host config value under this key replaces the resource URL; otherwise the resource URL
        // is kept.
        urlDefault = HostServiceClient.getInstance().getConfig("consignor_buy_vip_url", urlDefault);

        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("domainId", String.valueOf(domainId));
        params.put("realName", realName);
        params.put("headUrl", headUrl);
        // The user fields are added to the page URL first, before it is wrapped for the common_web
        // route.
        String url = UrlUtils.appendParams(urlDefault, params);
        // Clearing the map lets it carry only the finished page URL, so the outer route receives
        // url and nothing else.
        params.clear();
        params.put("url", url);

        url = UrlUtils.appendParams("wlqq://activity/common_web", params);
        HostServiceClient.getInstance().openUrl(activity, url);
    }

    /**
     * 货主保险服务
     */
    public static void openInsDirect(Activity activity, int domainId, long userId) {
        if (activity == null || userId <= 0) {
            return;
        }

        String urlDefault;
        if (AppEnvironment.isDev()) {
            urlDefault = activity.getString(R.string.dev_consignor_ins_direct_url);
        } else {
            urlDefault = activity.getString(R.string.pro_consignor_ins_direct_url);
        }

        // Uses its own config key, separate from the VIP and freight pages.
        urlDefault = HostServiceClient.getInstance().getConfig("consignor_ins_direct_url", urlDefault);

        // client and admin are fixed values sent with every insurance page, and all four entries
        // are built with false as the second UrlParam argument.
        Map<String, UrlParam> params = new HashMap<>();
        params.put("client", new UrlParam("cargo", false));
        params.put("admin", new UrlParam("1", false));
        params.put("userId", new UrlParam(String.valueOf(userId), false));
        params.put("domainId", new UrlParam(String.valueOf(domainId), false));

        // Only the nested page URL is built with true, unlike its own parameters.
        UrlParam param = new UrlParam(UrlUtils.appendUrlParams(urlDefault, params), true);
        params.clear();
        params.put("url", param);

        String url = UrlUtils.appendUrlParams("wlqq://activity/common_web", params);
        HostServiceClient.getInstance().openUrl(activity, url);
    }


    /**
     * 货主支付运费页面
     */
    public static void openPayFreight(Activity activity, int domainId, long userId) {
        // A missing activity or a non-positive userId opens nothing.
        if (activity == null || userId <= 0) {
            return;
        }
        String urlDefault;
        if (AppEnvironment.isDev()) {
            urlDefault = activity.getString(R.string.dev_consignor_pay_freight_url);
        } else {
            urlDefault = activity.getString(R.string.pro_consignor_pay_freight_url);
        }
        urlDefault = HostServiceClient.getInstance().getConfig("consignor_pay_freight_data_url", urlDefault);

        // The ids are sent as consignorId and consignorDomainId rather than userId and domainId.
        Map<String, String> params = new HashMap<>();
        params.put("consignorId", String.valueOf(userId));
        params.put("consignorDomainId", String.valueOf(domainId));
        String url = UrlUtils.appendParams(urlDefault, params);
        params.clear();
        // As in openVipSale, only the finished page URL is passed to the common_web route.
        params.put("url", url);

        url = UrlUtils.appendParams("wlqq://activity/common_web", params);
        HostServiceClient.getInstance().openUrl(activity, url);
    }


    /**
     * 打开货主信息录入页面
     */
    public static void openConsignorRegister(Activity activity, HashMap<String, String> param) {
        Map<String, UrlParam> urlParamMap = null;
        // When CollectionUtils reports the map as empty, urlParamMap stays null and
        // appendUrlParams receives null.
        if (!com.solnorix.utils.collections.CollectionUtils.isEmpty(param)) {
            // The map is sized to the input, and each value becomes a UrlParam built with false.
            urlParamMap = new HashMap<>(param.size());
            for (Map.Entry<String, String> entry : param.entrySet()) {
                urlParamMap.put(entry.getKey(), new UrlParam(entry.getValue(), false));
            }
        }
        String url = UrlUtils.appendUrlParams("wlqq://activity/consignor_register", urlParamMap);
        HostServiceClient.getInstance().openUrl(activity, url);
    }

    /**
     * 我的补录
     */
    public static void openOrderRecord(Activity activity, long ownerId, int domainId) {
        // No activity or id check is made here, and ownerId is sent under the key userId.
        Map<String, UrlParam> params = new HashMap<>();
        params.put("userId", new UrlParam(String.valueOf(ownerId), false));
        params.put("domainId", new UrlParam(String.valueOf(domainId), false));

        String url = UrlUtils.appendUrlParams("wlqq://activity/my_order_record", params);
        HostServiceClient.getInstance().openUrl(activity, url);
    }

    /**
     * 回访信息补录
     */
    public static void openVisitInfoSupplement(Activity activity, long ownerId, int domainId) {
        // Sends the same parameters as openOrderRecord, but to the visit-supplement route.
        Map<String, UrlParam> params = new HashMap<>();
        params.put("userId", new UrlParam(String.valueOf(ownerId), false));
        params.put("domainId", new UrlParam(String.valueOf(domainId), false));

        String url = UrlUtils.appendUrlParams("wlqq://activity/consignor_visit_info_supplement", params);
        HostServiceClient.getInstance().openUrl(activity, url);
    }
}
