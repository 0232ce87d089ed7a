package com.solnorix.admin.commons.format;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.solnorix.admin.commons.CommonResourceIds;

/**
 * 60 second countdown on a send-code view: the view is disabled and shows the seconds left while
 * it runs, and is enabled again with the re-send text when it ends.
 */
public class VerifyCodeCountDown extends CountDownTimer {

    private static final long DURATION_MILLIS = 60 * 1000;
    private static final long INTERVAL_MILLIS = 1000;

    private final TextView target;
    private final Context context;

    public VerifyCodeCountDown(TextView target, Context context) {
        // Ticks once a second for 60 seconds, then onFinish re-enables the view.
        super(DURATION_MILLIS, INTERVAL_MILLIS);
        this.target = target;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled again on every tick, so the view cannot be tapped while the countdown runs.
        target.setEnabled(false);
        // Rounded up, so the text counts from 60 down to 1.
        long seconds = (millisUntilFinished + 999) / 1000;
        // The seconds go in as a long argument; e.g. 59500 ms left gives (59500 + 999) / 1000 =
        // 60.
        target.setText(context.getString(CommonResourceIds.CommonStringIds.ac_format_count_down, seconds));
    }

    @Override
    public void onFinish() {
        target.setEnabled(true);
        target.setText(context.getString(CommonResourceIds.CommonStringIds.ac_reget_auth_code));
    }
}
