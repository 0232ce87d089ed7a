/*
 * Runs a consignor's freight-payment application screen from the ConsignorDetail passed in the
 * launching intent. initData fetches the application detail, and updateApplyButton uses its status
 * to either show the verification, attachment and remark sections with an active submit button, or
 * hide them. The user sends an SMS code and then validates a six-character entry; success locks
 * those inputs and checks verifiedCheckBox, which validateInput requires before submitting.
 * Submitting wraps each selected photo in an UploadItem for SequentialUploader; its success
 * callback joins the results and sends PayFreightApplyRequest with the trimmed remark, then
 * returns RESULT_OK. countDownTimer is shared by the send, validate and onDestroy paths.
 */
package com.solnorix.phantom.plugin.consignorbusiness.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnorix.admin.commons.bean.UploadItem;
import com.solnorix.admin.commons.format.VerifyCodeCountDown;
import com.solnorix.admin.commons.upload.SequentialUploader;
import com.solnorix.admin.commons.view.ContainsEmojiEditText;
import com.solnorix.phantom.plugin.consignorbusiness.R;
import com.solnorix.phantom.plugin.consignorbusiness.adapter.PayFreightRequirementAdapter;
import com.solnorix.phantom.plugin.consignorbusiness.bean.ConsignorDetail;
import com.solnorix.phantom.plugin.consignorbusiness.bean.PayFreightDetail;
import com.solnorix.phantom.plugin.consignorbusiness.bean.PayFreightStatus;
import com.solnorix.phantom.plugin.consignorbusiness.request.PayFreightApplyRequest;
import com.solnorix.phantom.plugin.consignorbusiness.request.PayFreightDetailRequest;
import com.solnorix.phantom.plugin.consignorbusiness.request.SendVerifyRequest;
import com.solnorix.phantom.plugin.consignorbusiness.request.UploadPhotoRequest;
import com.solnorix.phantom.plugin.consignorbusiness.request.ValidateVerifyCodeRequest;
import com.solnorix.phantom.plugin.consignorbusiness.widget.ApplyStatusView;
import com.solnorix.phantom.plugin.consignorbusiness.widget.NotScrollListView;
import com.solnorix.phantom.plugin.consignorbusiness.widget.SelectPhotoView;
import com.solnorix.phantom.plugin.consignorbusiness.widget.VisitUserHeaderView;
import com.solnorix.plugin.admin.commons.activity.BaseAdminPluginActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 货主款业务流程，目前只用于缴运费押金业务
 */
public class ConsignorBusinessStatusActivity extends BaseAdminPluginActivity {
    /**
     * Source of domainId and userId for every request here, and of the header data and phone
     * number shown.
     */
    private ConsignorDetail consignorDetail;

    private ApplyStatusView applyStatusView;
    private TextView sendCodeView;
    private EditText verificationCodeInput;

    private LinearLayout verifyCodeLayout;
    private TextView verifyCodeView;
    private CheckBox verifiedCheckBox;
    private LinearLayout attachmentsLayout;
    private TextView attachmentLabel;
    private SelectPhotoView photoSelector;
    private LinearLayout remarkLayout;
    private ContainsEmojiEditText remarkInput;
    private TextView confirmApplyView;

    private PayFreightRequirementAdapter adapter;
    /**
     * Starts false and is set only from the detail response, so photos are demanded only after the
     * server's detail says they are needed.
     */
    private boolean needAttachment = false;
    /**
     * Null until the first successful send; each successful send replaces it with a new countdown
     * bound to sendCodeView.
     */
    private VerifyCodeCountDown countDownTimer;

    @Override
    protected void parseIntentExtras(Intent intent) {
        super.parseIntentExtras(intent);
        // Read as-is with no null check; initViews dereferences it without a guard, so this
        // screen needs "consignor_info" in the launching intent, while the click handlers and
        // initData still check for null.
        consignorDetail = (ConsignorDetail) intent.getSerializableExtra("consignor_info");
    }

    @Override
    protected int getTitleRes() {
        return R.string.label_pay_freight;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_consignor_business_status;
    }

    @Override
    protected void initViews() {
        super.initViews();

        VisitUserHeaderView headerView = (VisitUserHeaderView) findViewById(R.id.header_view);
        applyStatusView = (ApplyStatusView) findViewById(R.id.apply_status_view);
        NotScrollListView listView = (NotScrollListView) findViewById(R.id.list_apply_item);

        verifyCodeLayout = (LinearLayout) findViewById(R.id.ll_verify_code);
        TextView phoneText = (TextView) findViewById(R.id.tv_consignor_phone);
        sendCodeView = (TextView) findViewById(R.id.tv_send_code);
        verificationCodeInput = (EditText) findViewById(R.id.et_verification_code);
        verifyCodeView = (TextView) findViewById(R.id.tv_verify_code);
        verifiedCheckBox = (CheckBox) findViewById(R.id.cb_verified);

        attachmentsLayout = (LinearLayout) findViewById(R.id.ll_upload_attachments);
        attachmentLabel = (TextView) findViewById(R.id.tv_label_attachment);
        photoSelector = (SelectPhotoView) findViewById(R.id.view_group_photoes);

        remarkLayout = (LinearLayout) findViewById(R.id.ll_remark);
        remarkInput = (ContainsEmojiEditText) findViewById(R.id.et_apply_pay_freight_remark);
        confirmApplyView = (TextView) findViewById(R.id.tv_confirm_apply);

        headerView.setData(consignorDetail);
        photoSelector.setupAddButton("freight_dir", 3);
        phoneText.setText(consignorDetail.mobile);
        // Hidden until updateApplyButton receives a non-null status, so the screen shows no submit
        // action before the detail loads.
        confirmApplyView.setVisibility(View.GONE);

        // Starts with no rows; the detail response fills it through replaceItems.
        adapter = new PayFreightRequirementAdapter(this, new ArrayList<>(0));
        listView.setAdapter(adapter);
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();

        sendCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consignorDetail != null) {
                    sendVerifyCode();
                }
            }
        });

        verifyCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consignorDetail != null) {
                    String code = verificationCodeInput.getText().toString();
                    // Only an entry of exactly six characters is sent; for example "12345" or an
                    // empty field shows verification_code_null and no request goes out.
                    if (!TextUtils.isEmpty(code) && code.length() == 6) {
                        validateVerifyCode(code);
                    } else {
                        showToast(R.string.verification_code_null);
                    }
                }
            }
        });
    }

    private void sendVerifyCode() {
        new SendVerifyRequest(this, consignorDetail.domainId, consignorDetail.userId) {
            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                showToast(R.string.send_verification_success);
                // Starts only after the server accepts the send, so a failed request leaves
                // sendCodeView as it was.
                countDownTimer = new VerifyCodeCountDown(sendCodeView, ConsignorBusinessStatusActivity.this);
                countDownTimer.start();
            }
        }.execute();
    }

    private void validateVerifyCode(String code) {
        new ValidateVerifyCodeRequest(this, consignorDetail.domainId, consignorDetail.userId, code) {
            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                // The user may validate a code without having sent one in this session, in which
                // case no countdown exists to cancel.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                // Lock the send button and code input so a verified state cannot be changed; the
                // checked box set below is the flag validateInput tests.
                sendCodeView.setEnabled(false);
                sendCodeView.setText(getString(R.string.label_send_verify_code));
                sendCodeView.setTextColor(getResources().getColor(R.color.ac2));

                verificationCodeInput.setEnabled(false);
                verifyCodeView.setEnabled(false);
                verifyCodeView.setText(getString(R.string.label_confirmed));
                verifyCodeView.setTextColor(getResources().getColor(R.color.ac2));

                verifiedCheckBox.setButtonDrawable(getResources().getDrawable(R.drawable.btn_checkbox_pressed));
                verifiedCheckBox.setChecked(true);
            }
        }.execute();
    }

    @Override
    protected void initData(boolean isInitData) {
        super.initData(isInitData);

        if (consignorDetail != null) {
            new PayFreightDetailRequest(this, consignorDetail.domainId, consignorDetail.userId) {
                @Override
                public void onSuccess(PayFreightDetail result) {
                    super.onSuccess(result);
                    // A null detail leaves nothing to show, so the screen closes.
                    if (result == null) {
                        finish();
                    } else {
                        applyStatusView.setApplyStatus(result.statusDesc, R.color.ac1, null);
                        applyStatusView.setTips(result.promptMessage);
                        needAttachment = result.needAttachment;
                        attachmentLabel.setText(result.attachmentTitle);
                        adapter.replaceItems(result.content);
                        // PayFreightStatus.getStatus turns the raw status into the enum; if it
                        // yields null, updateApplyButton changes nothing and the submit button
                        // stays hidden.
                        updateApplyButton(PayFreightStatus.getStatus(result.status));
                    }
                }
            }.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would keep this finished screen until it ends.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * NOT_APPLY and REJECT both allow a new application: the inputs are shown, the button gets
     * color ac1 and a click handler. Any other status hides the inputs, greys the button with ac2
     * and clears its listener, so taps do nothing.
     */
    private void updateApplyButton(PayFreightStatus status) {
        if (status != null) {
            confirmApplyView.setVisibility(View.VISIBLE);
            switch (status) {
                case NOT_APPLY:
                case REJECT:
                    setVerifyViewsVisible(true);
                    confirmApplyView.setBackgroundColor(ContextCompat.getColor(this, R.color.ac1));
                    confirmApplyView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Also checks consignorDetail because submitApply reads its ids.
                            if (consignorDetail != null && validateInput()) {
                                uploadPhotosAndSubmit();
                            }
                        }
                    });
                    break;

                default:
                    setVerifyViewsVisible(false);
                    confirmApplyView.setBackgroundColor(ContextCompat.getColor(this, R.color.ac2));
                    confirmApplyView.setOnClickListener(null);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: first the
     * verification, then the attachments, and the attachments only when needAttachment is true.
     * With both conditions met the method returns true.
     */
    private boolean validateInput() {
        if (!verifiedCheckBox.isChecked()) {
            showToast(R.string.toast_verification_error);
            return false;
        } else if (needAttachment && com.solnorix.utils.collections.CollectionUtils.isEmpty(photoSelector.getVisitSelectPhoto())) {
            showToast(R.string.toast_attachment_error);
            return false;
        }

        return true;
    }

    private void setVerifyViewsVisible(boolean visible) {
        if (visible) {
            verifyCodeLayout.setVisibility(View.VISIBLE);
            attachmentsLayout.setVisibility(View.VISIBLE);
            remarkLayout.setVisibility(View.VISIBLE);
        } else {
            verifyCodeLayout.setVisibility(View.GONE);
            attachmentsLayout.setVisibility(View.GONE);
            remarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one UploadItem per selected photo. When attachments are not required and none were
     * picked, the list is empty.
     */
    private void uploadPhotosAndSubmit() {
        List<File> images = photoSelector.getVisitSelectPhoto();

        List<UploadItem> photoList = new ArrayList<>();
        for (File imageFile : images) {
            HashMap<String, String> params = new HashMap<>();
            params.put("file", "file://" + imageFile.getAbsolutePath());
            UploadPhotoRequest request = new UploadPhotoRequest(this);
            photoList.add(new UploadItem(params, request));
        }

        new SequentialUploader<UploadItem>(this, photoList) {
            @Override
            public void onSuccess(List<UploadItem> results) {
                // Uploaded image results joined with ';'
                StringBuilder builder = new StringBuilder();
                // The separator goes only between items: results r1, r2 and r3 give "r1;r2;r3",
                // and a single result gives "r1" with no trailing ';'.
                for (int i = 0; i < results.size(); i++) {
                    builder.append(results.get(i).result);
                    if (i < results.size() - 1) {
                        builder.append(';');
                    }
                }

                submitApply(builder.toString());
            }

            @Override
            public void onFailure(List<UploadItem> failures) {
                // On any failure only a toast is shown; the application is not submitted and the
                // screen stays open for a retry.
                showToast(R.string.toast_image_upload_failed);
            }
        };
    }

    private void submitApply(String images) {
        // The remark is trimmed, so a remark of only spaces is sent as an empty string.
        new PayFreightApplyRequest(this, consignorDetail.domainId, consignorDetail.userId,
            images, remarkInput.getText().toString().trim()) {
            @Override
            public void onSuccess(Void result) {
                super.onSuccess(result);
                showToast(R.string.submit_succeed);
                // RESULT_OK tells the launching screen that an application was submitted.
                setResult(RESULT_OK);
                finish();
            }
        }.execute();
    }
}
