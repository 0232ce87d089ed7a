/*
 * A ListView that measures to the full height of all its rows, so it can sit inside a scrolling
 * parent without scrolling on its own.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 不随着内容的多少而滚动的ListView
 */
public class NotScrollListView extends ListView {

    public NotScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits. With
        // AT_MOST, the ListView measures every row and wraps to their total height.
        int height_spec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, height_spec);
    }
}
