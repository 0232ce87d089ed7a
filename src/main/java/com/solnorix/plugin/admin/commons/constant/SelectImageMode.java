package com.solnorix.plugin.admin.commons.constant;

/**
 * Picker mode passed to the host image service as "select_mode".
 */
public enum SelectImageMode {
    /**
     * Take a photo or pick one from the gallery.
     */
    MODE_DEFAULT(0);

    private final int mode;

    SelectImageMode(int mode) {
        // This int, not the enum name, is what the host receives.
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
