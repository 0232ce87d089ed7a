package com.solnorix.utils;

/**
 * Notification types shared by the managers ({@link BaseManager}).
 */
public final class Notifier {

    /**
     * Not instantiable; this class only holds nested types.
     */
    private Notifier() {
    }

    /**
     * Marks an object that registers with a {@link BaseManager} of the same type argument.
     */
    public interface Listener<T> {
    }
}
