/*
 * Task that fetches a raw String response for an UploadRequester. The constructor appends the
 * session to the uri and builds the task with no initial params and needSession false. fetch sets
 * the callback and params and executes, and each result goes through BaseTask's handling before it
 * reaches the callback.
 */
package com.solnorix.plugin.admin.commons.task;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;
import com.solnorix.admin.commons.listener.Callback;
import com.solnorix.admin.commons.task.UploadRequester;
import com.solnorix.host.client.http.wlqq.WlqqTaskResult;
import com.solnorix.plugincommons.host.HostProvider.HostType;

import java.util.Map;

abstract public class StringTask extends BaseTask<String> implements UploadRequester<String> {

    private Callback<String> listener;

    @Override
    public void onSuccess(String model) {
        // onSuccess is not final, and deliverResult is what informs the callback, so an override
        // has to call it.
        deliverResult(model);
    }

    public StringTask(Activity activity, HostType hostType, String actionUri) {
        super(activity, hostType, appendSession(actionUri), null, new TypeToken<String>() {
        }.getType(), false);
    }

    @Override
    public void fetch(@NonNull Callback<String> listener, @NonNull Map<String, Object> param) {
        this.listener = listener;
        setTaskParams(param);
        execute();
    }

    @Override
    final public void onError(String milepostId, String errorMsg) {
        super.onError(milepostId, errorMsg);
        if (listener != null) {
            // The callback gets null, not the error text; BaseTask has already shown that text as
            // a toast.
            listener.onFailure(null);
        }
    }

    public final void deliverResult(String result) {
        super.onSuccess(result);
        if (listener != null) {
            listener.onSuccess(result);
        }
    }

    @Override
    final public void onFailure(WlqqTaskResult.Status status, String msg) {
        super.onFailure(status, msg);
        if (listener != null) {
            listener.onFailure(null);
        }
    }
}
