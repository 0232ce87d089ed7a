/*
 * Lays the menu out past the row view's right edge, then scrolls the frame to follow a horizontal
 * drag and to snap open or shut on release.
 */
package com.solnorix.swipemenulistview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A row of SwipeMenuListView: the adapter's row view, with its menu laid out just past the right
 * edge. Swiping left scrolls the menu into view; released past half the menu's width it stays
 * open, otherwise it closes.
 */
public class SwipeItemView extends FrameLayout {

    private View contentView;

    private ListItemHolder menuView;

    private boolean open;

    private float downX;

    public SwipeItemView(Context context, View contentView, ListItemHolder menuView) {
        super(context);
        this.contentView = contentView;
        this.menuView = menuView;
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public View getContentView() {
        return contentView;
    }

    public void setPosition(int position) {
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        return open;
    }

    public void closeMenu() {
        open = false;
        scrollTo(0, 0);
    }

    public boolean handleTouch(MotionEvent event) {
        // Positive when the finger has moved left: down at 300 and now at 220 gives 80.
        float distance = downX - event.getX();
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
            downX = event.getX();
            break;
        case MotionEvent.ACTION_MOVE:
            if (open) {
                // An open row already sits scrolled by the menu width, so a 40-pixel drag to the
                // right on a 120-pixel menu gives 80.
                distance += menuView.getWidth();
            }
            scrollTo((int) Math.max(0, Math.min(distance, menuView.getWidth())), 0);
            break;
        case MotionEvent.ACTION_UP:
            // Unlike a move, the menu width is not added here even when open, so the row ends open
            // only if released more than half the menu width left of the down point; a menu of
            // width 0 never opens.
            open = menuView.getWidth() > 0 && distance > menuView.getWidth() / 2;
            scrollTo(open ? menuView.getWidth() : 0, 0);
            break;
        default:
        }
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        // The menu starts at x equal to the row width, off screen, so scrolling by the menu width
        // shows it exactly.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
    }
}
