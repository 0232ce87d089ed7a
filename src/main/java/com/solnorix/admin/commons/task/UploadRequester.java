/*
 * Starts one upload with the given params and reports its outcome through callback.
 */
package com.solnorix.admin.commons.task;

import android.support.annotation.NonNull;

import com.solnorix.admin.commons.listener.Callback;

import java.util.Map;

public interface UploadRequester<T> {
    void fetch(@NonNull Callback<T> callback, @NonNull Map<String, Object> params);
}
