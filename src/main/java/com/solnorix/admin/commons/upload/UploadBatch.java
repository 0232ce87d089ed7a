/*
 * Runs a set of UploadStep objects under an optional progress dialog, with the order chosen by
 * mode. Modes 1 and 2 run one step at a time; every other mode starts all ready steps together. A
 * step is ready when getState returns 1, and start rescans the states each time it is called. The
 * batch's own onSuccess and onFailure only dismiss the dialog, so a subclass that overrides them
 * to act on the result must call super for the dialog to close.
 */
package com.solnorix.admin.commons.upload;

import android.app.Activity;
import android.app.Dialog;

import com.solnorix.admin.commons.listener.Callback;
import com.solnorix.admin.commons.task.UploadStep;
import com.solnorix.admin.commons.url.DialogHelper;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadBatch implements Callback<Void> {

    private final int mode;
    private final List<UploadStep> tasks = new ArrayList<UploadStep>();
    private boolean showDialog = true;
    /**
     * This is empty by default and has no setter here; a subclass supplies the text by overriding
     * getDialogMessage.
     */
    private String dialogMessage = "";
    private Dialog progressDialog;
    private final Activity activity;

    public UploadBatch(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public <T extends UploadStep> UploadBatch addTask(T t) {
        if (null != t) {
            this.tasks.add(t);
        }
        return this;
    }

    public void start() {
        // An empty batch succeeds at once, before any dialog is shown.
        if (CollectionUtils.isEmpty(tasks)) {
            onSuccess(null);
            return;
        }
        // No dialog appears without an activity or after setShowDialog(false); start runs again
        // after each sequential step, so the dialog is created only on the first pass.
        if (isShowDialog() && null != this.activity) {
            if (null == this.progressDialog) {
                this.progressDialog = DialogHelper.showDialog(activity, getDialogMessage());
            }
        }
        // 模式 1、2：每次只启动第一个状态为 1 的任务，结束后再继续
        if (this.mode == 1 || this.mode == 2) {
            boolean started = false;
            for (UploadStep t : this.tasks) {
                if (t.getState() == 1) {
                    started = true;
                    // A step must leave state 1 once started, or the rescan in start picks the
                    // same step again.
                    t.start(new Callback<Void>() {
                        @Override
                        public void onSuccess(Void obj) {
                            start();
                        }

                        @Override
                        public void onFailure(Void obj) {
                            // Mode 1 moves on after a failure, while mode 2 stops: with A, B and C
                            // ready and B failing, mode 2 never starts C.
                            if (mode == 1) {
                                start();
                            } else {
                                UploadBatch.this.onFailure(obj);
                            }
                        }
                    });
                    break;
                }
            }
            // Once no ready step is left, the sequence has finished.
            if (!started) {
                onSuccess(null);
            }
            return;
        }
        // Other modes start every state 1 step at once; the batch completes once no step reports
        // state 1 or 2, straight away when none was started.
        boolean started = false;
        for (UploadStep t : this.tasks) {
            if (t.getState() == 1) {
                started = true;
                t.start(new Callback<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        completeIfIdle();
                    }

                    @Override
                    public void onFailure(Void msg) {
                        completeIfIdle();
                    }
                });
            }
        }
        if (!started) {
            completeIfIdle();
        }
    }

    private void completeIfIdle() {
        boolean hasPending = false;
        for (UploadStep t : this.tasks) {
            // State 2 also counts as still running.
            if (t.getState() == 1 || t.getState() == 2) {
                hasPending = true;
                break;
            }
        }
        if (!hasPending) {
            onSuccess(null);
        }
    }

    protected boolean isShowDialog() {
        return this.showDialog;
    }

    public UploadBatch setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
        return this;
    }

    protected String getDialogMessage() {
        return this.dialogMessage;
    }

    @Override
    public void onSuccess(Void result) {
        DialogHelper.dismissDialog(this.progressDialog);
    }

    @Override
    public void onFailure(Void msg) {
        DialogHelper.dismissDialog(this.progressDialog);
    }
}
