/*
 * Shows one consignor's detail page inside a lazily loaded fragment. The user and domain ids come
 * from the arguments set by newInstance. Views are looked up when the real view is created, click
 * handlers that open other screens and report tracking events are attached on lazy load, and the
 * labels are filled when the host calls updateConsignorDetail. The view fields are set only in
 * initViews, so onLazyLoad, updateConsignorDetail and setComboTimes need onRealViewCreated to have
 * run first. The combo flows need UC info, which is fetched on first use and then cached in
 * consignorUcInfo.
 */
package com.solnorix.phantom.plugin.consignorbusiness.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.admin.commons.listener.DebouncedClickListener;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorActivitiesDetailActivity;
import com.solnorix.phantom.plugin.consignorbusiness.activity.ConsignorBusinessStatusActivity;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorDetail;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorUcInfo;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorVisitLabel;
import com.solnorix.phantom.plugin.consignorbusiness.bean.PayFreightStatus;
import com.solnorix.phantom.plugin.consignorbusiness.constant.BusinessType;
import com.solnorix.phantom.plugin.consignorbusiness.helper.ConsignorNavigator;
import com.solnorix.phantom.plugin.consignorbusiness.helper.TrackingHelper;
import com.solnorix.phantom.plugin.consignorbusiness.request.ConsignorUcInfoRequest;
import com.solnorix.phantom.plugin.consignorbusiness.utils.LabelUtils;
import com.solnorix.plugin.admin.commons.fragment.BaseLazyFragment;
import com.solnorix.utils.collections.CollectionUtils;
import com.solnorix.utils.date.DateUtil;

import java.util.List;

public class ConsignorDetailFragment extends BaseLazyFragment {

    private TextView locationText;
    private TextView companyNameText;
    private LinearLayout payFreightLayout;
    private LinearLayout payFreightContainer;
    private TextView payFreightTipsText;
    private LinearLayout insuranceLayout;
    private LinearLayout buyComboLayout;
    private TextView comboTimesText;
    private LinearLayout payFreightDataLayout;
    private LinearLayout activeJoinedLayout;
    private TextView serviceChargeTagText;
    private TextView serviceBelongLocText;
    private TextView startMemberDataText;
    private TextView memberBuyNowText;

    private long userId;
    private int domainId;
    private ConsignorDetail consignorDetail;
    private ConsignorUcInfo consignorUcInfo;
    /**
     * Starts as an empty string so a combo flow launched before any detail is bound passes ""
     * rather than null.
     */
    private String headPicture = "";

    /**
     * The bundle keys here must match the ones read in onRealViewCreated.
     */
    public static ConsignorDetailFragment newInstance(long userId, int domainId) {
        ConsignorDetailFragment fragment = new ConsignorDetailFragment();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        args.putInt("domainId", domainId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onRealViewCreated(View root) {
        super.onRealViewCreated(root);
        // getArguments() is null unless the fragment was built through newInstance or given a
        // bundle some other way, so other construction paths fail here.
        userId = getArguments().getLong("userId");
        domainId = getArguments().getInt("domainId");
        initViews(root);
    }


    @Override
    public int getLayoutId() {
        // Every id looked up in initViews must exist in this layout, or the cast field is null and
        // later calls on it throw.
        return R.layout.activity_service_support;
    }

    @Override
    protected void initView() {
        // do nothing
    }

    /**
     * Binds the labels first and the member section second. Both check for null and finish the
     * host activity when the detail is null.
     */
    public void updateConsignorDetail(ConsignorDetail detail) {
        bindDetail(detail);
        bindMemberInfo(detail);
    }

    private void initViews(View root) {
        locationText = (TextView) root.findViewById(R.id.tv_consignor_location);
        companyNameText = (TextView) root.findViewById(R.id.tv_company_name);
        payFreightLayout = (LinearLayout) root.findViewById(R.id.ll_consignor_pay_freight);
        payFreightContainer = (LinearLayout) root.findViewById(R.id.ll_consignor_pay_freight_container);
        payFreightTipsText = (TextView) root.findViewById(R.id.tv_pay_freight_tips);
        insuranceLayout = (LinearLayout) root.findViewById(R.id.ll_consignor_insurance);
        buyComboLayout = (LinearLayout) root.findViewById(R.id.ll_buy_combo);
        comboTimesText = (TextView) root.findViewById(R.id.tv_consignor_combo_times);
        payFreightDataLayout = (LinearLayout) root.findViewById(R.id.ll_pay_freight_data);
        activeJoinedLayout = (LinearLayout) root.findViewById(R.id.ll_active_joined_situation);
        serviceChargeTagText = (TextView) root.findViewById(R.id.tv_service_charge_tag);
        serviceBelongLocText = (TextView) root.findViewById(R.id.tv_service_belong_loc);
        startMemberDataText = (TextView) root.findViewById(R.id.tv_start_member_data);
        memberBuyNowText = (TextView) root.findViewById(R.id.tv_member_buy_now);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // The handler reads consignorDetail when clicked, not when attached, so a tap before
        // updateConsignorDetail has bound a detail does nothing.
        memberBuyNowText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                if (consignorDetail != null) {
                    ConsignorNavigator.openVipSale(getActivity(), domainId, userId, consignorDetail.name,
                            TextUtils.isEmpty(consignorDetail.headPicture) ? "" : consignorDetail.headPicture);
                    TrackingHelper.reportTrack("c_detail_member");
                }
            }
        });

        insuranceLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ConsignorNavigator.openInsDirect(getActivity(), domainId, userId);
                TrackingHelper.reportTrack("c_detail_insurance");
            }
        });

        buyComboLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Goes through startBusinessFlow, so the first tap may wait for a UC info request
                // before the combo screen opens.
                startBusinessFlow(BusinessType.SELL_COMBO);
                TrackingHelper.reportTrack("c_detail_combo_sell");
            }
        });

        payFreightDataLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ConsignorNavigator.openPayFreight(getActivity(), domainId, userId);
                TrackingHelper.reportTrack("c_detail_pay_freight_data");
            }
        });

        activeJoinedLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                ConsignorActivitiesDetailActivity.start(getActivity(), String.valueOf(userId), String.valueOf(domainId));
                TrackingHelper.reportTrack("c_detail_activity");
            }
        });
    }

    /**
     * Does nothing once the fragment is detached. The cached UC info is reused when present.
     * Otherwise it is fetched, and only a non-null success result launches the flow, so a failed
     * request leaves the tap without effect.
     */
    public void startBusinessFlow(final BusinessType businessType) {
        if (isAdded()) {
            if (consignorUcInfo != null) {
                launchBusinessActivity(consignorUcInfo, businessType);
            } else {
                new ConsignorUcInfoRequest(getActivity(), domainId, userId) {
                    @Override
                    public void onSuccess(ConsignorUcInfo ucInfo) {
                        super.onSuccess(ucInfo);
                        if (ucInfo != null) {
                            // Cached so later combo flows on this fragment skip the request.
                            ConsignorDetailFragment.this.consignorUcInfo = ucInfo;
                            launchBusinessActivity(ConsignorDetailFragment.this.consignorUcInfo, businessType);
                        }
                    }
                }.execute();
            }
        }
    }

    /**
     * Only SELL_COMBO and COMBO_RECYCLE open a screen, and any other type is ignored. Both pass
     * the head picture from the last bound detail.
     */
    private void launchBusinessActivity(ConsignorUcInfo consignorUcInfo, BusinessType businessType) {
        switch (businessType) {
            case SELL_COMBO:
                ConsignorNavigator.openBuyCombo(getActivity(), userId, domainId, consignorUcInfo.realname, consignorUcInfo.mobile,
                        consignorUcInfo.icNo, headPicture);
                break;
            case COMBO_RECYCLE:
                ConsignorNavigator.openRecycleCombo(getActivity(), userId, domainId, consignorUcInfo.realname, consignorUcInfo.mobile,
                        consignorUcInfo.icNo, headPicture);
                break;
            default:
                break;
        }
    }

    public void setComboTimes(Integer comboTimes) {
        // Skipped while detached, because getString needs the host activity.
        if (getActivity() != null) {
            comboTimesText.setText(String.format(getString(R.string.format_times), comboTimes));
        }
    }

    private void bindDetail(ConsignorDetail detail) {
        if (isAdded()) {
            if (detail == null) {
                getActivity().finish();
                return;
            }
            consignorDetail = detail;
            // Kept separately because launchBusinessActivity reads headPicture rather than
            // consignorDetail.
            headPicture = detail.headPicture;
            // Rebuilds the label row on every bind, including clearing it when the list is empty.
            bindVisitLabels(payFreightContainer, detail.payFeeLabels);

            if (!CollectionUtils.isEmpty(detail.payFeeLabels)) {
                // Only the first label's type sets the status. A type that getStatus does not
                // recognise yields null and takes the branch below.
                PayFreightStatus payFreightStatus = PayFreightStatus.getStatus(detail.payFeeLabels.get(0).type);
                if (payFreightStatus == null) {
                    // Unknown status: the row is not clickable and the data entry is hidden.
                    payFreightLayout.setOnClickListener(null);
                    payFreightDataLayout.setVisibility(View.GONE);

                } else {
                    payFreightLayout.setOnClickListener(new DebouncedClickListener() {
                        @Override
                        public void onDebouncedClick(View view) {
                            Intent intent = new Intent(getActivity(), ConsignorBusinessStatusActivity.class);
                            intent.putExtra("consignor_info", consignorDetail);
                            // Started from the activity, not the fragment, so the result for
                            // request code 2 is delivered to the activity's onActivityResult.
                            getActivity().startActivityForResult(intent, 2);
                            TrackingHelper.reportTrack("c_detail_pay_freight");
                        }
                    });


                    // 审核通过
                    if (PayFreightStatus.PASS == payFreightStatus) {
                        payFreightDataLayout.setVisibility(View.VISIBLE);

                    } else if (PayFreightStatus.CLOSED == payFreightStatus) {
                        // CLOSED undoes the listener set just above and removes the tips text's
                        // drawables, but it still shows the data entry.
                        payFreightLayout.setOnClickListener(null);
                        payFreightTipsText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        payFreightDataLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Any other known status keeps the row clickable and hides the data entry.
                        payFreightDataLayout.setVisibility(View.GONE);
                    }
                }

                // The tips text always comes from the first label. With no labels it keeps
                // whatever it showed before.
                payFreightTipsText.setText(detail.payFeeLabels.get(0).desc);
            }
        }
    }

    private void bindMemberInfo(ConsignorDetail info) {
        if (isAdded()) {
            if (info == null) {
                getActivity().finish();
                return;
            }

            int chargeParty = info.chargeParty;
            // Only 0 and 1 map to named charge parties. Any other value, such as 2, shows the
            // no-data text in the same template.
            if (chargeParty == 0) {
                serviceChargeTagText.setText(getString(R.string.label_member_chargeParty, getString(R.string.yun_man_man)));
            } else if (chargeParty == 1) {
                serviceChargeTagText.setText(getString(R.string.label_member_chargeParty, getString(R.string.huo_che_bang)));
            } else {
                serviceChargeTagText.setText(getString(R.string.label_member_chargeParty, getString(R.string.label_member_no_data)));
            }

            // Forced visible on every bind; an empty location shows the no-data text instead of
            // hiding the row.
            serviceBelongLocText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(info.location)) {
                serviceBelongLocText.setText(getString(R.string.label_member_loc_belong, getString(R.string.label_member_no_data)));
            } else {
                serviceBelongLocText.setText(getString(R.string.label_member_loc_belong, info.location));
            }

            long startDateLong = info.trialRegionStartTime;
            // Zero stands for an unset trial start. Any other value is formatted as a date, for
            // example as 2020-03-05 with "yyyy-MM-dd".
            if (startDateLong == 0L) {
                startMemberDataText.setText(getString(R.string.label_member_regist_time, getString(R.string.label_member_no_data)));
            } else {
                String startDate = DateUtil.format(startDateLong, "yyyy-MM-dd");
                startMemberDataText.setText(getString(R.string.label_member_regist_time, startDate));
            }

            // 如果不是主账号或者不是会员则 购买按钮不显示
            if (info.memberType == 0 || !info.masterAccount) {
                // Hidden for memberType 0 or a non-master account, so the VIP sale click above is
                // unreachable in those cases.
                memberBuyNowText.setVisibility(View.GONE);
            } else {
                memberBuyNowText.setVisibility(View.VISIBLE);
            }


            // location info
            locationText.setText(info.position);
            companyNameText.setText(info.companyName);

        }
    }


    /**
     * Clears the container, then inflates one item per label. Each label's color index is mapped
     * by LabelUtils.fromIndex to a text colour and a background drawable resource. A null
     * container skips everything, and a null or empty list leaves it empty.
     */
    private void bindVisitLabels(LinearLayout parentLayout, List<ConsignorVisitLabel> labels) {
        if (parentLayout != null) {
            // Cleared first so that repeated binds replace the labels instead of appending
            // duplicates.
            parentLayout.removeAllViews();
            if (labels == null || labels.isEmpty()) {
                return;
            }
            for (ConsignorVisitLabel visitLabel : labels) {
                View labelView = View.inflate(getActivity(), R.layout.item_visit_label, null);
                LabelUtils.LabelParams labelParams = LabelUtils.fromIndex(visitLabel.color);
                TextView labelText = (TextView) labelView.findViewById(R.id.tv_label_name);
                labelText.setText(visitLabel.name);
                labelText.setTextColor(ContextCompat.getColor(getActivity(), labelParams.mTextColorId));
                labelText.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), labelParams.mBgDrawableId));
                parentLayout.addView(labelView);
            }
        }
    }

}
