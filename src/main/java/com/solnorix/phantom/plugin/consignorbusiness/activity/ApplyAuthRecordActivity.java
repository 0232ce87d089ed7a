/*
 * Shows one employee's authentication application records for a chosen day. The employee id from
 * the intent and this activity, as the callback, go into an AuthRecordPresenter. The selected day
 * string applyDate is the shared state that the first load, the date picker and pull-to-refresh
 * all pass to presenter.requestAuthRecords. Results come back through onAuthRecordsLoaded or
 * onAuthRecordsFailed, and both stop the list's refresh indicator. The nested adapter renders each
 * record with a status label chosen from its authStatus.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnorix.admin.commons.adapter.BaseListAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.activity.auth.AuthContract;
import com.solnorix.phantom.plugin.consignorbusiness.activity.auth.AuthRecordPresenter;
import com.solnorix.phantom.plugin.consignorbusiness.bean.AuthRecord;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ImageOptions;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;
import com.solnorix.swipemenulistview.OnHeaderRefreshListener;
import com.solnorix.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class ApplyAuthRecordActivity extends BaseAdminPluginActivity implements AuthContract.AuthRecordCallback{
    /**
     * Read from the "employee_id" extra. It is -1 when the extra is absent, and it is passed to
     * the presenter unchanged.
     */
    private long employeeId;
    /**
     * The currently selected day. It holds yyyy-MM-dd at startup and year-month-day without zero
     * padding after a picker selection. Every request uses it.
     */
    private String applyDate;
    private TextView applyTimeView;
    private TextView noDataHint;
    private SwipeMenuListView listView;
    private AuthRecordAdapter authRecordAdapter;
    private AuthRecordPresenter presenter;

    @Override
    protected int getTitleRes() {
        return R.string.apply_auth_record;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_apply_auth;
    }

    @Override
    protected void parseIntentExtras(Intent intent) {
        super.parseIntentExtras(intent);
        employeeId = intent.getLongExtra("employee_id", -1);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The views must be looked up before the adapter is attached to listView.
        findViews();
        authRecordAdapter = new AuthRecordAdapter(this , new ArrayList<AuthRecord>());
        listView.setAdapter(authRecordAdapter);
        listView.setFootTextViewVisibility(View.GONE);
    }

    @Override
    protected void initData(boolean isInitData) {
        super.initData(isInitData);
        // The presenter takes employeeId as parsed from the intent and keeps this activity as the
        // receiver of its results.
        presenter = new AuthRecordPresenter(employeeId , this);
        // The page starts on today. The same yyyy-MM-dd string is later split by
        // showDatePickerDialog to seed the picker.
        applyDate = com.solnorix.utils.date.DateUtil.getCurrentDate("yyyy-MM-dd");
        applyTimeView.setText(applyDate);
        presenter.requestAuthRecords(applyDate);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        // Tapping the date reopens the picker, seeded with the current applyDate rather than
        // today.
        applyTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePickerDialog(applyDate);
            }
        });
        // Pulling down reloads the same day. The indicator is stopped by whichever result callback
        // arrives.
        listView.setOnHeaderRefreshListener(new OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh() {
                presenter.requestAuthRecords(applyDate);
            }
        });
    }

    private void findViews() {
        listView = (SwipeMenuListView) findViewById(R.id.lv_list_view);
        noDataHint = (TextView) findViewById(R.id.tv_no_data_hint);
        applyTimeView = (TextView) findViewById(R.id.tv_apply_time);
    }

    /**
     * The hint shows only when the adapter holds zero rows, so it must run after the items have
     * been replaced.
     */
    private void updateEmptyHint() {
        noDataHint.setVisibility(authRecordAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens a date picker that starts on applyTime. On confirmation it stores the picked day,
     * requests that day's records and displays it. applyTime must hold three '-'-separated
     * integers, or split and parseInt below cannot seed the picker.
     */
    public void showDatePickerDialog(String applyTime){
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence the +1. For month index 2 the string
                // part becomes "3", and the split in the next call turns it back into 2. The parts
                // are not zero-padded.
                applyDate = year+"-"+(month + 1)+"-"+day;
                presenter.requestAuthRecords(applyDate);
                applyTimeView.setText(applyDate);
            }
        };

        String[] applyTimeString =  applyTime.split("-");
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
                dateSetListener, Integer.parseInt(applyTimeString[0]), Integer.parseInt(applyTimeString[1]) - 1, Integer.parseInt(applyTimeString[2]));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Days after the current moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @Override
    public void onAuthRecordsLoaded(List<AuthRecord> authRecords) {
        // Clearing first makes each callback a full replacement. An empty list leaves zero rows
        // and shows the hint.
        authRecordAdapter.clearItems();
        authRecordAdapter.addItems(authRecords);

        listView.stopRefresh();
        updateEmptyHint();
    }

    @Override
    public void onAuthRecordsFailed() {
        // Only the indicator stops. The rows and hint from the last successful load stay on
        // screen.
        listView.stopRefresh();
    }

    /**
     * Binds one AuthRecord per apply_auth_item row. The class is static, so it reaches strings and
     * colours through the adapter's context, not the activity.
     */
    private static class AuthRecordAdapter extends BaseListAdapter<AuthRecord> {

        DisplayImageOptions imageOptions = ImageOptions.defaultOptions();
        ImageLoader imageLoader = ImageLoader.getInstance();

        public AuthRecordAdapter(Context context , List<AuthRecord> authRecords) {
            super(context, R.layout.apply_auth_item, authRecords);
        }

        @Override
        public View bindView(int position, View convertView, ViewHolder holder) {
            ImageView headImageView = (ImageView) holder.findViewById(R.id.iv_head);
            TextView nameView = (TextView) holder.findViewById(R.id.tv_name);
            TextView numberView = (TextView) holder.findViewById(R.id.tv_ic_no);
            TextView mobileNumberView = (TextView) holder.findViewById(R.id.tv_mobile);
            TextView companyNameView = (TextView) holder.findViewById(R.id.tv_company_info);
            TextView authTimeView = (TextView) holder.findViewById(R.id.tv_submit_time);
            TextView authResultView = (TextView) holder.findViewById(R.id.tv_auth_result);
            TextView authFailReasonView = (TextView) holder.findViewById(R.id.tv_refuse_reason);
            AuthRecord authRecord = items.get(position);

            imageLoader.displayImage(authRecord.figureUrl, headImageView, imageOptions);
            nameView.setText(authRecord.realname);
            mobileNumberView.setText(authRecord.mobile);
            numberView.setText(authRecord.icNo);
            companyNameView.setText(authRecord.companyName);
            authTimeView.setText(com.solnorix.utils.date.DateUtil.formatTime(authRecord.applyAuthTime,"yyyy-MM-dd HH:mm:ss"));
            // Cleared for every row because row views are reused. Only the AUTH_FAIL branch
            // refills it, with authDesc, so rows with other statuses never show a stale reason.
            authFailReasonView.setText("");
            switch (authRecord.authStatus){
                case AuthRecord.UNCERTIFIED:
                    authResultView.setText(context.getString(R.string.label_un_authenticate));
                    authResultView.setTextColor(context.getResources().getColor(R.color.ac6));
                    break;
                case AuthRecord.AUTH_DOING:
                    authResultView.setText(context.getString(R.string.auth_doing));
                    authResultView.setTextColor(context.getResources().getColor(R.color.ac6));
                    break;
                case AuthRecord.AUTH_FAIL:
                    authResultView.setText(context.getString(R.string.auth_fail));
                    authResultView.setTextColor(context.getResources().getColor(R.color.ac3));
                    authFailReasonView.setText(authRecord.authDesc);
                    break;
                case AuthRecord.AUTH_SUCCESS:
                    authResultView.setText(context.getString(R.string.auth_success));
                    authResultView.setTextColor(context.getResources().getColor(R.color.ac5));
                    break;
                // Any other status shows an empty label in the same ac6 colour used for
                // UNCERTIFIED and AUTH_DOING.
                default:
                    authResultView.setText("");
                    authResultView.setTextColor(context.getResources().getColor(R.color.ac6));
                    break;

            }
            return convertView;
        }
    }
}
