package com.solnorix.plugincommons.host;

import android.content.Context;
import android.text.TextUtils;

import com.solnorix.host.ConfigurationService.PluginWalletEnv;
import com.solnorix.plugin.admin.commons.ResourceIds;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.plugincommons.host.adb.AdbCommandUtils;
import com.solnorix.utils.AppContext;
import com.solnorix.utils.LogUtil;

public class HostProvider {

    /**
     * Consulted only when selectedHost is null, that is, when no environment was available as the
     * class loaded.
     */
    public static boolean useDebugHost = true;
    private static HostAddress selectedHost;
    private static HostAddress debugHost;
    private static HostAddress releaseHost;

    static {
        // Runs once, on first use of the class. The environment read here is fixed for the rest of
        // the process, so later changes to the host environment are not picked up.
        Context context = AppContext.getContext();

        PluginWalletEnv pluginWalletEnv = HostServiceClient.getInstance().getHostEnv();
        if (pluginWalletEnv != null) {
            if (PluginWalletEnv.DEV == pluginWalletEnv) {
                selectedHost = createDebugHost(context);
            } else if (PluginWalletEnv.TEST == pluginWalletEnv) {
                selectedHost = createTestHost(context);
            } else {
                selectedHost = createReleaseHost(context);
            }
            // Clearing these leaves resolveHost going only through selectedHost.
            debugHost = null;
            releaseHost = null;
        } else {
            // Without an environment, both debug and release are prepared so that useDebugHost
            // can switch between them at runtime.
            selectedHost = null;
            debugHost = createDebugHost(context);
            releaseHost = createReleaseHost(context);
        }
    }

    /**
     * 根据url类型 获取hosts文件中对应的域名
     */
    public static String getHost(HostType type) {
        String hostUrl = null;
        //先从命令行获取，没有则分析hosts配置
        if (AdbCommandUtils.getInstance().isEnabled()) {
            // An override that is null or empty falls through to the resource-based address. A
            // non-empty override is returned without the scheme check below.
            hostUrl = AdbCommandUtils.getInstance().getHost(type.name);
        }
        if (TextUtils.isEmpty(hostUrl)) {
            hostUrl = getDefaultHost(type);
            if(!TextUtils.isEmpty(hostUrl) && !hostUrl.startsWith("http://") && !hostUrl.startsWith("https://")){
                hostUrl = "http://" + hostUrl;
            }
        }
        LogUtil.log("HostProvider", "getHost " + hostUrl);

        return hostUrl;
    }

    /**
     * 未按环境选定地址时，useDebugHost 为 true，则从文件 getDebugHostId 指定的地址获取，为 false，从文件 getReleaseHostId 指定的地址获取。
     */
    public static String getDefaultHost(HostType type) {
        return resolveHost(type, useDebugHost);
    }

    private static String resolveHost(HostType type, boolean isDebugHost) {
        String paramTypeName = type.name;

        // A selected environment host takes priority over isDebugHost, which only chooses between
        // the two fallback addresses.
        if(selectedHost != null){
            return selectedHost.getHost(paramTypeName);
        }else{
            return isDebugHost ? debugHost.getHost(paramTypeName) : releaseHost.getHost(paramTypeName);
        }
    }

    private static HostAddress createDebugHost(Context context) {
        // The resource is found by name in the app's package at runtime. getIdentifier gives 0
        // when the name is absent, and getString then throws.
        String hostUrlStr = context.getResources().getString(getDebugHostId(context));
        LogUtil.log("HostProvider", String.format("init debug host %s", hostUrlStr));
        return new HostAddress(hostUrlStr);
    }

    private static int getDebugHostId(Context context) {
        return context.getResources().getIdentifier("debug_hosts", "string", context.getPackageName());
    }

    private static HostAddress createTestHost(Context context) {
        HostAddress hostAddress;
        String hostUrlStr;
        try {
            // Picks the sh_test_hosts resource when the host reports the QA variant, and otherwise
            // looks up "test_hosts" by name. Any exception here, such as a missing resource, falls
            // back to the debug host.
            if (HostServiceClient.getInstance().isShQaEnv()) {
                hostUrlStr = context.getResources().getString(ResourceIds.StringRes.sh_test_hosts);
            } else {
                hostUrlStr = context.getResources().getString(getTestHostId(context));
            }
            hostAddress = new HostAddress(hostUrlStr);
        } catch (Exception e) {
            hostAddress = createDebugHost(context);
        }
        return hostAddress;
    }

    private static int getTestHostId(Context context) {
        return context.getResources().getIdentifier("test_hosts", "string", context.getPackageName());
    }

    private static HostAddress createReleaseHost(Context context) {
        String hostUrlStr = context.getResources().getString(getReleaseHostId(context));
        LogUtil.log("HostProvider", String.format("init release host %s", hostUrlStr));
        return new HostAddress(hostUrlStr);
    }

    private static int getReleaseHostId(Context context) {
        return context.getResources().getIdentifier("release_hosts", "string", context.getPackageName());
    }

    /**
     * An open value class with a public constructor. Only its name matters, because that string is
     * the key passed to HostAddress.getHost and AdbCommandUtils.getHost, so a HostType made with
     * any name is looked up the same way as the predefined constants.
     */
    public static class HostType {

        public final static HostType HOST = new HostType("HOST");

        /**
         * SSO 单点登录
         */
        public final static HostType SSO = new HostType("SSO");

        /**
         * Loc 定位服务器
         */
        public final static HostType LOC = new HostType("LOC");

        /**
         * 推送服务器域名
         */
        public final static HostType PUSH = new HostType("PUSH");

        /**
         * qos服务
         */
        public final static HostType QOS = new HostType("QOS");

        /**
         * 支付相关
         */
        public final static HostType PAY_URL = new HostType("PAY_URL");

        public final static HostType VOIP = new HostType("VOIP");

        /**
         * 短信
         */
        public final static HostType SMS = new HostType("SMS");

        public final static HostType UC = new HostType("UC");

        public final static HostType DCS = new HostType("DCS");

        /**
         * 优惠券服务器
         */
        public final static HostType COUPON = new HostType("COUPON");

        public final static HostType UOMS_MNG = new HostType("UOMS_MNG");

        public final static HostType OPC = new HostType("OPC");

        public final static HostType UL_LOG = new HostType("UL_LOG");

        /**
         * 商城API
         */
        public final static HostType MALL_API = new HostType("MALL_API");

        public final static HostType PAKING = new HostType("PAKING");

        public final static HostType VEH = new HostType("VEH");

        public final static HostType MTA = new HostType("MTA");

        public final String name;

        public HostType(String name) {
            this.name = name;
        }
    }
}
