package com.solnorix.dialog.model;

/**
 * How serious a dialog's message is; sets the colour of the content text (ordinary, warn and
 * important alert colours in DialogResources.ColorRes).
 */
public enum DialogLevel {
    /**
     * No case of its own; it gets the ordinary alert colour.
     */
    ALERT,
    WARN,
    IMPORTANT
}
