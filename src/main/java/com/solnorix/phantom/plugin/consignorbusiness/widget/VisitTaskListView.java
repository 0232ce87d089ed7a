/*
 * A swipe-menu list of visit tasks that numbers each row and routes item clicks by task kind and
 * status. setData puts the tasks into a private adapter, whose bindView sets each row's title,
 * status message and trailing icon. A click on a bindEmployee task that is not yet done goes to
 * the registered OnTaskClickListener. Any other task with a redirect shows a finished toast or
 * asks the host to open the redirect, depending on its status. onMeasure lets the list take the
 * full height of all its rows.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnorix.admin.commons.adapter.BaseListAdapter;
import com.solnorix.admin.commons.utils.IndexFormatter;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorVisitTask;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.swipemenulistview.SwipeMenuListView;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.ui.toast.ToastHelper;

import java.util.ArrayList;
import java.util.List;

public class VisitTaskListView extends SwipeMenuListView implements AdapterView.OnItemClickListener {
    OnTaskClickListener taskListener;
    private VisitTaskAdapter adapter;

    public VisitTaskListView(Context context) {
        super(context);
        initView();
    }

    public VisitTaskListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setTaskListViewOnClickListener(OnTaskClickListener taskListener) {
        this.taskListener = taskListener;
    }

    private void initView() {
        adapter = new VisitTaskAdapter(getContext());
        setAdapter(adapter);
        setHeaderRefreshEnable(false);
        setRefreshFooterEnable(false);
        setOnItemClickListener(this);
    }

    /**
     * Only a non-empty list replaces the adapter's items and hides the footer text; null or empty
     * input changes nothing.
     */
    public void setData(List<ConsignorVisitTask> taskEntities) {
        if (!CollectionUtils.isEmpty(taskEntities)) {
            adapter.replaceItems(taskEntities);
            setFootTextViewVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConsignorVisitTask task = (ConsignorVisitTask) adapter.getItem(((int) id));
        // A bindEmployee task that is already done falls through to the redirect branch below. The
        // listener is called without a null check, so it must be set before such a task can be
        // clicked.
        if ("bindEmployee".equals(task.taskItemKey) && !task.status) {
            dispatchTaskClick(task);
        } else {
            String redirect = task.redirect;
            if (!TextUtils.isEmpty(task.redirect)) {
                if (task.status) {
                    ToastHelper.getInstance().show(R.string.toast_finish_consignor_visit_item);
                } else {
                    // The context is cast to Activity, so this view must live in an Activity.
                    HostServiceClient.getInstance().openUrl((Activity) getContext(), redirect);
                }
            }
        }
    }

    private void dispatchTaskClick(ConsignorVisitTask task) {
        taskListener.onTaskClick(task);
    }

    public interface OnTaskClickListener {
        void onTaskClick(ConsignorVisitTask task);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911, the largest size that fits beside the two mode bits
        // of a measure spec. With AT_MOST the list measures every row and takes their whole
        // height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private static class VisitTaskAdapter extends BaseListAdapter<ConsignorVisitTask> {

        public VisitTaskAdapter(Context context) {
            super(context, R.layout.item_consignor_visit_task, new ArrayList<ConsignorVisitTask>());
        }

        @Override
        public View bindView(int position, View convertView, BaseListAdapter<ConsignorVisitTask>.ViewHolder holder) {
            final ConsignorVisitTask task = items.get(position);
            TextView title = (TextView) holder.findViewById(R.id.tv_consignor_visit_task);
            final TextView message = (TextView) holder.findViewById(R.id.tv_message);
            ImageView arrow = (ImageView) holder.findViewById(R.id.iv_arrow);

            // Row numbers start at 1. Position 0 is formatted from the string "1" and shown as
            // that text plus a dot and the task name.
            String navIndex = IndexFormatter.format(String.valueOf(position + 1));
            String itemTitle = navIndex.concat(".").concat(task.name);
            title.setText(itemTitle);
            if ("bindEmployee".equals(task.taskItemKey)) {
                message.setVisibility(View.VISIBLE);
                message.setText(task.status ? R.string.applied_bind : R.string.apply_bind);
                // The message is enabled only while the binding is still pending.
                message.setEnabled(!task.status);
            } else if (TextUtils.isEmpty(task.taskItemValue)) {
                message.setVisibility(View.GONE);
            } else {
                message.setText(task.taskItemValue);
                message.setEnabled(true);
                message.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(task.redirect)) {
                // INVISIBLE rather than GONE keeps the arrow's space, so rows without a redirect
                // line up with the others.
                arrow.setVisibility(View.INVISIBLE);
            } else {
                arrow.setVisibility(View.VISIBLE);
                if (task.status) {
                    arrow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.icon_right_sign));
                } else {
                    arrow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.icon_arrow_right));
                }
            }

            return convertView;
        }
    }
}
