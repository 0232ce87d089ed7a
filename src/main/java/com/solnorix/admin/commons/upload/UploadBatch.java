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
    private final List<Object> tasks = new ArrayList<Object>();
    private boolean showDialog = true;
    private String dialogMessage = "";
    private Dialog progressDialog;
    private final Activity activity;

    public UploadBatch(Activity act, int mode) {
        this.mode = mode;
        this.activity = act;
    }

    public <T extends UploadStep> UploadBatch addTask(T t) {
        if (null != t) {
            this.tasks.add(t);
        }
        return this;
    }

    public void start() {
        // An empty batch reports success straight away without showing a dialog.
        if (CollectionUtils.isEmpty(tasks)) {
            onSuccess(null);
            return;
        }
        if (isShowDialog() && null != this.activity) {
            if (null == this.progressDialog) {
                this.progressDialog = DialogHelper.showDialog(activity, getDialogMessage());
            }
        }
        // 模式 1、2：每次只启动第一个类型为 1 的任务，结束后再继续
        if (this.mode == 1 || this.mode == 2) {
            boolean has = false;
            for (Object o : this.tasks) {
                UploadStep t = (UploadStep) o;
                if (t.getType() == 1) {
                    has = true;
                    t.start(new Callback<Void>() {
                        @Override
                        public void onSuccess(Void obj) {
                            start();
                        }

                        @Override
                        public void onFailure(Void obj) {
                            // Mode 1 continues after a failure; mode 2 stops the batch at the
                            // first failure.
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
            if (!has) {
                onSuccess(null);
            }
            return;
        }
        // Other modes start every type 1 step at once; the batch completes once no step reports
        // type 1 or 2, straight away when none was started.
        boolean started = false;
        for (Object o : this.tasks) {
            UploadStep t = (UploadStep) o;
            if (t.getType() == 1) {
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
        for (Object o : this.tasks) {
            UploadStep t = (UploadStep) o;
            // Type 2 also counts as still running.
            if (t.getType() == 1 || t.getType() == 2) {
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
        return UploadBatch.this;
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
