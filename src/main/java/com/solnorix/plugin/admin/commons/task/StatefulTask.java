/*
 * Task for an upload sequence that records where its request stands and reports the outcome to one
 * Callback. start saves the callback, marks the state as requesting and executes. The final result
 * handlers first call an overridable deliver hook, which by default runs BaseTask's handling. They
 * then set the end state and notify the callback with null.
 */
package com.solnorix.plugin.admin.commons.task;

import android.app.Activity;

import com.solnorix.admin.commons.listener.Callback;
import com.solnorix.admin.commons.task.UploadStep;
import com.solnorix.host.client.http.wlqq.WlqqTaskResult;
import com.solnorix.plugincommons.host.HostProvider.HostType;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Task that tracks its request state and reports the result to a callback.
 *
 * @param <T> model from server
 */
abstract public class StatefulTask<T> extends BaseTask<T> implements UploadStep {

    private Callback<Void> listener;
    // 1 idle, 2 requesting, 3 succeeded, 4 failed
    private int state = 1;

    public StatefulTask(Activity activity, HostType hostType, String actionUri, Map<String, Object> param, Type type) {
        super(activity, hostType, actionUri, param, type);
    }

    @Override
    public void start(Callback<Void> listener) {
        this.listener = listener;
        // Set to requesting before execute so getState reflects the request while it is in flight.
        state = 2;
        execute();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    final public void onSuccess(T model) {
        // The hooks run before notifyResult, so during deliverSuccess getState still returns 2.
        deliverSuccess(model);
        notifyResult(true);
    }

    private void notifyResult(boolean success) {
        state = success ? 3 : 4;
        // With no callback, only the state changes.
        if (listener != null) {
            if (success) {
                // The callback receives null; only deliverSuccess sees the payload.
                listener.onSuccess(null);
            } else {
                listener.onFailure(null);
            }
        }
    }

    @Override
    final public void onFailure(WlqqTaskResult.Status status, String msg) {
        deliverFailure(status, msg);
        notifyResult(false);
    }

    @Override
    final public void onError(String milepostId, String errorMsg) {
        deliverError(milepostId, errorMsg);
        notifyResult(false);
    }

    public void deliverSuccess(T model) {
        super.onSuccess(model);
    }

    public void deliverFailure(WlqqTaskResult.Status status, String msg) {
        super.onFailure(status, msg);
    }

    public void deliverError(String milepostId, String error) {
        super.onError(milepostId, error);
    }

    @Override
    final protected boolean isProgressEnabled() {
        return false;
    }
}
