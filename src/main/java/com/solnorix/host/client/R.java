package com.solnorix.host.client;

/**
 * Resources of the host client module.
 */
public final class R {

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
    }

    public static final class string {
        public static final int err_cannot_connect_server = 2131361848;
        public static final int err_cannot_connect_server_dns_error = 2131361849;
        public static final int err_connect_server_timeout_error = 2131361850;
        public static final int err_internal_error = 2131361851;
        public static final int err_server_internal_error = 2131361852;
        public static final int err_unknown_error = 2131361853;
    }
}
