package com.solnorix.swipemenulistview;

/**
 * Fills the swipe menu of a row as the row is built.
 */
public interface MenuCreator {
    /**
     * Add the row's item views to menu. They are kept in the order they are added.
     */
    void create(SwipeMenu menu);
}
