/*
 * A header that shows a consignor's avatar, name, permission badge, authentication label, tag
 * chips and registration date, and turns a phone icon into a reported call. All child views are
 * looked up once during construction. setData fills them from a ConsignorDetail and binds the
 * phone click again with that detail. A phone click first reports the call through
 * ConsignorReporter and dials only when the report's callback finishes; an optional tracking label
 * is sent right away. Both the report and the dial cast the construction context to Activity.
 */
package com.solnorix.phantom.plugin.consignorbusiness.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.solnorix.admin.commons.listener.DebouncedClickListener;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorDetail;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorPermissionStatus;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorVisitLabel;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ConsignorReporter;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ImageOptions;
import com.solnorix.phantom.plugin.consignorbusiness.helper.TrackingHelper;
import com.solnorix.plugin.admin.commons.osgi.HostServiceClient;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.date.DateUtil;

public class VisitUserHeaderView extends FrameLayout {
    private ImageView avatarView;
    private TextView nameView;
    private TextView permissionStatusView;
    private TextView authenticateView;
    private LinearLayout labelLayout;
    private TextView registerDateView;
    private ImageView telView;
    /**
     * The context passed at construction, kept for string lookups and for the Activity casts in
     * the phone handler.
     */
    private Context context;
    /**
     * Empty by default, which turns tracking off until setTrackerLabel supplies a label.
     */
    private String trackerLabel = "";

    public VisitUserHeaderView(@NonNull Context context, @Nullable
            AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VisitUserHeaderView(@NonNull Context context) {
        // The constructors chain from one argument to two to three, with defStyleAttr 0, so
        // initView runs exactly once per instance.
        this(context, null);
    }

    public VisitUserHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        this.context = context;
        View consignorDetailInfo = LayoutInflater.from(context).inflate(R.layout.view_user_header, this);

        avatarView = (ImageView) consignorDetailInfo.findViewById(R.id.img_user_head);
        nameView = (TextView) consignorDetailInfo.findViewById(R.id.tv_name_phone);
        permissionStatusView = (TextView) consignorDetailInfo.findViewById(R.id.tv_consignor_permission_status);
        authenticateView = (TextView) consignorDetailInfo.findViewById(R.id.tv_authenticate);
        labelLayout = (LinearLayout) consignorDetailInfo.findViewById(R.id.ll_common_labels);
        registerDateView = (TextView) consignorDetailInfo.findViewById(R.id.tv_register_date);
        telView = (ImageView) consignorDetailInfo.findViewById(R.id.img_tel);
    }

    public void setData(final ConsignorDetail consignorDetail) {
        // A null detail leaves every view as it was.
        if (consignorDetail == null) {
            return;
        }
        // ImageLoader loads headPicture asynchronously into the avatar using the shared default
        // options.
        ImageLoader.getInstance().displayImage(consignorDetail.headPicture, avatarView, ImageOptions.defaultOptions());
        nameView.setText(consignorDetail.name);
        ConsignorPermissionStatus permissionStatus = resolvePermissionStatus(consignorDetail.memberType);
        // A null or DEFAULT status hides the badge.
        if (permissionStatus != null && ConsignorPermissionStatus.DEFAULT != permissionStatus) {
            permissionStatusView.setText(context.getString(permissionStatus.getResId()));
            permissionStatusView.setVisibility(View.VISIBLE);
        } else {
            permissionStatusView.setVisibility(View.GONE);
        }
        if (consignorDetail.authenticate) {
            authenticateView.setText(context.getString(R.string.label_authenticate));
        } else {
            authenticateView.setText(context.getString(R.string.label_un_authenticate));
        }
        // The authentication label is always shown, with one of its two texts.
        authenticateView.setVisibility(View.VISIBLE);
        // Chips are rebuilt only when the label list is not empty. Each chip gets a right margin
        // from dimen_5, padding from dimen_3 on all sides, and centered 10 sp text.
        if (!CollectionUtils.isEmpty(consignorDetail.activeLabels)) {
            labelLayout.removeAllViews();
            for (ConsignorVisitLabel visitLabel : consignorDetail.activeLabels) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(R.dimen.dimen_5), 0);
                String label = visitLabel.name;
                TextView textView = new TextView(getContext());
                textView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.drawable.corner_domain_name));
                textView.setTextColor(getResources().getColor(R.color.ac1));
                textView.setPadding(getResources().getDimensionPixelOffset(R.dimen.dimen_3),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_3),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_3),
                        getResources().getDimensionPixelOffset(R.dimen.dimen_3));
                textView.setText(label);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);

                labelLayout.addView(textView, layoutParams);
            }
        }
        // The register time goes through DateUtil with the yyyy-MM-dd pattern before it fills the
        // format string.
        registerDateView.setText(context.getString(R.string.format_register_date, DateUtil.format(consignorDetail.registerTime, "yyyy-MM-dd")));
        // Each setData call replaces the old listener with a new debounced one, which captures the
        // current detail for both the report and the dial.
        telView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                ConsignorReporter.reportBusinessPhone((Activity) context,
                        consignorDetail.userId, consignorDetail.mobile,
                        "ConsignorDetailActivity", new ConsignorReporter.Callback() {
                            @Override
                            public void onFinish() {
                                // Dialing waits for the report to finish, so a report that never
                                // calls onFinish never dials.
                                HostServiceClient.getInstance().callPhone(((Activity) context), false, consignorDetail.mobile);
                            }
                        });
                // Tracking does not wait for the report's callback.
                if (!TextUtils.isEmpty(trackerLabel)) {
                    TrackingHelper.reportTrack(trackerLabel);
                }
            }
        });
    }

    public void setTrackerLabel(String trackerLabel) {
        this.trackerLabel = trackerLabel;
    }

    /**
     * Passes the member type to ConsignorPermissionStatus for mapping; the caller handles a null
     * result.
     */
    private ConsignorPermissionStatus resolvePermissionStatus(int memberType) {
        return ConsignorPermissionStatus.getPermissionStatus(memberType);
    }

}
