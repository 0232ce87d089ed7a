package com.solnorix.swipemenulistview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The menu view of a row: the menu's items side by side. It knows the row's adapter position and
 * reports a click on item i to the adapter.
 */
public class ListItemHolder extends LinearLayout {

    /**
     * 0 until setPosition is called.
     */
    private int position;

    public ListItemHolder(Context context, final SwipeMenu menu, final MenuAdapter adapter) {
        super(context);
        setOrientation(HORIZONTAL);
        List<View> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            // Final copy, so each click listener keeps its own index.
            final int index = i;
            View item = items.get(i);
            // Items take their own width and the row's full height; an item view that already has
            // a parent throws here.
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this holder, so the adapter can read the row position from it.
                    adapter.onMenuItemClick(ListItemHolder.this, menu, index);
                }
            });
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
