package com.solnorix.swipemenulistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Pull-down header of SwipeMenuListView on the listview_head layout. It starts collapsed, with a
 * top padding of minus its measured height; the list moves it through that padding.
 */
public class HeaderView extends LinearLayout {

    /**
     * Set from the measure in the constructor.
     */
    public int headerHeight;

    public TextView tipsTextView;

    private ImageView arrowImageView;

    private ProgressBar progressBar;

    private View contentLayout;

    public HeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(SwipeResources.LayoutIds.listview_head, this);
        contentLayout = findViewById(SwipeResources.ViewIds.head_contentLayout);
        arrowImageView = (ImageView) findViewById(SwipeResources.ViewIds.head_arrowImageView);
        progressBar = (ProgressBar) findViewById(SwipeResources.ViewIds.head_progressBar);
        tipsTextView = (TextView) findViewById(SwipeResources.ViewIds.head_tipsTextView);

        // Measured before layout, so the collapsed padding can use the real height.
        SwipeMenuListView.measureView(this);
        headerHeight = getMeasuredHeight();
        // Negative top padding hides exactly the header's height; e.g. 120 px tall gives -120.
        setPadding(0, -1 * headerHeight, 0, 0);
    }

    /**
     * Shows the whole header with the progress bar.
     */
    public void startRefreshing() {
        setPadding(0, 0, 0, 0);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress bar and collapses the header.
     */
    public void stopRefreshing() {
        progressBar.setVisibility(View.GONE);
        // Collapses to the same height measured at construction.
        setPadding(0, -1 * headerHeight, 0, 0);
    }

    public void showArrow() {
        arrowImageView.setVisibility(View.VISIBLE);
    }

    public void hideArrow() {
        // Clears any running arrow animation before hiding, so it does not keep running.
        arrowImageView.clearAnimation();
        arrowImageView.setVisibility(View.GONE);
    }
}
