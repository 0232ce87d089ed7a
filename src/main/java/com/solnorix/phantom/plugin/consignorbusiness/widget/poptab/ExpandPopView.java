/*
 * Popup content made of a single list: a RelativeLayout whose one ListView is backed by an
 * ExpandItemAdapter at 16sp. bind must supply the owning ExpandPopTabView and a listener. A click
 * then closes the popup, writes the item's value on the selected tab, and passes the item and its
 * value to the listener.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.solnorix.phantom.plugin.consignorbusiness.R;

import java.util.List;

/**
 * 可展开的筛选布局，被点击弹出的 PopView。
 */
public class ExpandPopView<T extends TreeItem> extends RelativeLayout {

    private OnPopItemSelectListener listener;
    private ExpandPopTabView tabView;
    private ExpandItemAdapter adapter;

    public ExpandPopView(Context context) {
        super(context);
        initView(context);
    }

    public void bind(ExpandPopTabView tabView, OnPopItemSelectListener listener) {
        this.listener = listener;
        this.tabView = tabView;
    }

    private void initView(final Context context) {
        LayoutInflater.from(context).inflate(R.layout.expand_tab_popview1_layout, this, true);
        setBackgroundColor(Color.parseColor("#00000000"));
        ListView listView = (ListView) findViewById(R.id.expand_tab_popview1_listView);
        adapter = new ExpandItemAdapter(context);
        adapter.setTextSize(16);
        adapter.setTextColors(R.color.ac1, R.color.mc2);
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ExpandItemAdapter.OnAdapterItemClickListener() {
            @Override
            public void onAdapterItemClick(ExpandItemAdapter adapter, int pos) {
                // Without a bound listener, a click does nothing, not even closing the popup.
                if (listener != null) {
                    T item = (T) ExpandPopView.this.adapter.getItem(pos);
                    String text = item.getValue();
                    selectValue(text);
                    listener.onPopItemSelected(item, text);
                }
            }
        });
    }

    /**
     * Can also be called directly to close the popup and set the tab text without a click; bind
     * must have run first.
     */
    public void selectValue(String text) {
        tabView.dismissPopup();
        tabView.setToggleButtonText(text);
    }

    public void setAdapterData(List<T> data) {
        // Clicks never change selected flags here, so row colors follow only the flags that the
        // caller sets on these items.
        adapter.setItems(data);
    }

    public interface OnPopItemSelectListener {

        void onPopItemSelected(TreeItem item, String text);
    }

}
