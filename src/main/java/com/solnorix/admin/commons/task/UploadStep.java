package com.solnorix.admin.commons.task;

import com.solnorix.admin.commons.listener.Callback;

/**
 * One step of an UploadBatch; the batch starts a step only when getState returns 1.
 */
public interface UploadStep {
    int getState();

    void start(Callback<Void> callback);
}
