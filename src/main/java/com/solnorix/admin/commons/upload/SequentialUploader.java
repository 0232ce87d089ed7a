/*
 * Uploads a list of UploadItem jobs one at a time, starting each from the previous one's callback,
 * and reports once at the end. If every item is done, onSuccess gets the whole list; otherwise
 * onFailure gets only the unfinished items. Work begins in the constructor, which shows a progress
 * dialog and starts the first upload. The dialog is dismissed before the result is dispatched.
 * Items already marked done are skipped, so passing the same list in again retries only the
 * failures.
 */
package com.solnorix.admin.commons.upload;

import android.app.Activity;
import android.app.Dialog;

import com.solnorix.admin.commons.CommonResourceIds;
import com.solnorix.admin.commons.bean.UploadItem;
import com.solnorix.admin.commons.listener.Callback;
import com.solnorix.admin.commons.url.DialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 顺序上传，依次上传，上传结果为回调列表
 */
public abstract class SequentialUploader<T extends UploadItem> implements Callback<List<T>> {

    Activity activity;
    private int index = 0;
    private List<T> uploadItems;
    private Dialog dialog;
    private boolean inProgress = false;

    public SequentialUploader(Activity activity, List<T> items) {
        this.uploadItems = items;
        // activity is set before showProgress because getUploadingMessage reads it; overrides of
        // these two methods run before any subclass field is initialized.
        this.activity = activity;
        showProgress(this.activity);
        uploadNext();
    }

    private void uploadNext() {
        inProgress = true;
        if (this.index >= this.uploadItems.size()) {
            dispatchResult();
        } else {
            T item = this.uploadItems.get(this.index);
            if (item.done) {
                this.index++;
                uploadNext();
            } else {
                item.requester.fetch(new Callback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        T item = SequentialUploader.this.uploadItems.get(index);
                        item.done = true;
                        item.result = result;
                        index++;
                        uploadNext();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure still advances the index but leaves the item's done flag
                        // false, so dispatchResult lists it as failed.
                        index++;
                        uploadNext();
                    }
                }, item.params);
            }
        }
    }

    private void dispatchResult() {
        dismissProgress();
        List<T> failed = new ArrayList<T>();
        for (T item : this.uploadItems) {
            if (!item.done) {
                failed.add(item);
            }
        }
        if (failed.isEmpty()) {
            onSuccess(this.uploadItems);
        } else {
            onFailure(failed);
        }
        inProgress = false;
    }

    private void dismissProgress() {
        DialogHelper.dismissDialog(dialog);
    }

    protected void showProgress(Activity activity) {
        dialog = DialogHelper.showDialog(activity, getUploadingMessage(), false);
    }

    protected String getUploadingMessage() {
        return activity.getString(CommonResourceIds.CommonStringIds.ac_file_uploading);
    }

}
