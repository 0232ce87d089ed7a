/*
 * A BaseAdapter that shows TreeItems as TextViews of their values, colored by each item's selected
 * flag. Callers set the text size and the two color resources once and replace the list through
 * setItems. Clicks arrive as an (adapter, position) pair through OnAdapterItemClickListener, and
 * the caller reads the item back with getItem.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget.poptab;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solnorix.phantom.plugin.consignorbusiness.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandItemAdapter extends BaseAdapter {
    private List<? extends TreeItem> items = new ArrayList<>();
    private final Context context;
    /**
     * -1 means no size was set, so rows keep the layout's text size; any other value is applied in
     * sp.
     */
    private float textSize = -1;
    /**
     * Color resource ids, not color values; getView resolves them through Resources.getColor.
     */
    private int selectedColor;
    private int normalColor;
    private OnAdapterItemClickListener itemClickListener;

    public ExpandItemAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnAdapterItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * Holds the caller's list by reference and redraws; flag changes made later show only after
     * another notify or setItems.
     */
    public void setItems(final List<? extends TreeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColors(int selectedColor, int normalColor) {
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is also the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView itemView;
        if (convertView == null) {
            itemView = (TextView) View.inflate(context, R.layout.expand_tab_popview_item1_layout, null);
        } else {
            itemView = (TextView) convertView;
        }
        TreeItem item = (TreeItem) getItem(position);
        if (item.isSelected()) {
            itemView.setTextColor(context.getResources().getColor(selectedColor));
        } else {
            itemView.setTextColor(context.getResources().getColor(normalColor));
        }

        int padding = context.getResources().getDimensionPixelSize(R.dimen.dimen_10);

        itemView.setText(item.getValue());
        // Stores the position on the view so the click handler can read it back; a recycled row
        // gets it overwritten on each bind.
        itemView.setTag(position);
        if (textSize != -1) {
            itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        // Padding comes from dimen_10 on the left, top and bottom, with none on the right.
        itemView.setPadding(padding, padding, 0, padding);
        // Each bind installs a new click listener, replacing the one on a recycled row.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int pos = (int) v.getTag();
                    itemClickListener.onAdapterItemClick(ExpandItemAdapter.this, pos);
                }
            }
        });
        return itemView;
    }

    public interface OnAdapterItemClickListener {

        void onAdapterItemClick(ExpandItemAdapter adapter, int pos);
    }
}
