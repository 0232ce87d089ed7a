package com.solnorix.swipemenulistview;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The swipe menu of one row: the item views a MenuCreator adds, in order. With no items the row
 * has no menu and does not swipe.
 */
public class SwipeMenu {

    private Context context;

    private List<View> menuItems = new ArrayList<View>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(View item) {
        menuItems.add(item);
    }

    public List<View> getMenuItems() {
        // Returns the list itself, not a copy, so items added through it become part of the menu.
        return menuItems;
    }
}
