package com.solnorix.plugin.admin.commons.bean;

/**
 * The signed-in admin user, as the host's user service reports it.
 */
public class AdminUserProfile {
    /**
     * 0 when never set.
     */
    public long id;
}
