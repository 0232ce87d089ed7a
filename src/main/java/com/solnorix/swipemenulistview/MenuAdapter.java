/*
 * Puts each row of a wrapped ListAdapter inside a SwipeItemView with a swipe menu that the
 * subclass fills in onCreateMenu. getView either builds a new row or reuses a recycled one, then
 * stamps the current position. Every other query, observers included, is answered by the wrapped
 * adapter.
 */
package com.solnorix.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

/**
 * Wraps a ListAdapter so each of its row views sits in a SwipeItemView with a menu built by
 * onCreateMenu. Everything else is answered by the wrapped adapter.
 */
public abstract class MenuAdapter implements WrapperListAdapter {

    private Context context;

    private ListAdapter adapter;

    public MenuAdapter(Context context, ListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeItemView itemView;
        if (convertView == null) {
            // The wrapped adapter gets null rather than the convertView, so it inflates a row of
            // its own instead of being handed a SwipeItemView.
            View contentView = adapter.getView(position, null, parent);
            SwipeMenu menu = new SwipeMenu(context);
            // The menu is filled only when a row is first built; a recycled row keeps its menu, so
            // onCreateMenu cannot vary the menu by position.
            onCreateMenu(menu);
            itemView = new SwipeItemView(context, contentView, new ListItemHolder(context, menu, this));
        } else {
            // A recycled row is closed and its content view is rebound in place.
            itemView = (SwipeItemView) convertView;
            itemView.closeMenu();
            // The return value is dropped, so the wrapped adapter must rebind the view it is
            // passed; a newly returned view would never be shown.
            adapter.getView(position, itemView.getContentView(), parent);
        }
        // Set on new and recycled rows alike, so the menu's position always matches the item just
        // bound.
        itemView.setPosition(position);
        return itemView;
    }

    public abstract void onCreateMenu(SwipeMenu menu);

    public abstract void onMenuItemClick(ListItemHolder holder, SwipeMenu menu, int index);

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }
}
