package com.solnorix.admin.commons.task;

import com.solnorix.admin.commons.listener.Callback;

/**
 * One step of an UploadBatch; the batch starts a step only when getType returns 1.
 */
public interface UploadStep {
    int getType();

    void start(Callback<Void> onBack);
}
