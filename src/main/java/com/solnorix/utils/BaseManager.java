package com.solnorix.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the singleton managers: keeps the registered listeners, each at most once.
 */
public abstract class BaseManager<T> {

    protected final List<Notifier.Listener<T>> listeners = new ArrayList<Notifier.Listener<T>>();

    protected BaseManager() {
    }

    public void register(Notifier.Listener<T> listener) {
        // A null listener is ignored and a duplicate is not added twice, so a single unregister
        // removes the listener.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Notifier.Listener<T> listener) {
        listeners.remove(listener);
    }
}
