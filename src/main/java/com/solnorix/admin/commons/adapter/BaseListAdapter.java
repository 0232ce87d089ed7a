/*
 * Base class for a ListView adapter over a List of items, where subclasses implement only
 * bindView. getView inflates the row layout once per new row and tags that row with a ViewHolder;
 * when the list hands back a recycled row, both are reused. The add, clear and replace methods
 * change the list and then call notifyDataSetChanged so the list redraws.
 */
package com.solnorix.admin.commons.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单列表 adapter 基类，子类只需要负责怎么 view 如何绑定数据。
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> items;
    protected int layoutResId;

    public BaseListAdapter(Context context, int layoutResId, List<T> items) {
        this.context = context;
        // A null list becomes an empty ArrayList; otherwise the caller's list object itself is
        // kept, so changes made through either reference are shared.
        this.items = items == null ? new ArrayList<T>() : items;
        this.layoutResId = layoutResId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, negative ones included, return null instead of throwing.
        return position < items.size() && position >= 0 ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            try {
                convertView = View.inflate(context, layoutResId, null);
            } catch (Exception e) {
                // When inflating fails, the adapter empties its data, finishes the hosting
                // Activity if the context is one, and returns a blank View with no holder tag.
                clearItems();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                return new View(context);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row still carries the ViewHolder attached when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        return bindView(position, convertView, holder);
    }

    /**
     * 尝试提高 {@link BaseListAdapter#getView(int, android.view.View, android.view.ViewGroup)} 的效率性。
     */
    public class ViewHolder {

        private SparseArray<View> views = new SparseArray<View>();
        private View root;

        public ViewHolder(View root) {
            this.root = root;
        }

        @SuppressWarnings("unchecked")
        public <T extends View> T findViewById(int resId) {
            // After the first lookup the view is cached under its id, so later calls skip the tree
            // search; the cast is unchecked, so a wrong type only fails at the caller.
            View view = views.get(resId);
            if (null == view) {
                view = root.findViewById(resId);
                views.put(resId, view);
            }
            return (T) view;
        }
    }

    /**
     * 添加元素
     *
     * @param items 元素集合
     */
    public void addItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * 清空列表
     */
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * 替换列表数据
     */
    public void replaceItems(List<T> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * 对 view 进行绑定数据。
     * <p>
     * 对于每个简单的 listView 只需要覆盖该方法就行
     *
     * @param position  绑定数据位置，这也是 getItem(position) 的参数。
     * @param view      绑定的 view
     * @param viewHolder 该 view 的 viewHolder，方便快速获取子元素。
     * @return 绑定后的 view
     */
    public abstract View bindView(int position, View view, ViewHolder viewHolder);

}
