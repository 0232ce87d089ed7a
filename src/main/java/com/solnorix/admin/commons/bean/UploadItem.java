package com.solnorix.admin.commons.bean;

import com.solnorix.admin.commons.task.UploadRequester;

import java.util.Map;

/**
 * One upload job: params go to requester.fetch; done and result are filled in when the upload succeeds.
 */
public class UploadItem<T extends UploadRequester<String>> {
    public boolean done;
    public Map<String, Object> params;
    public T requester;
    public String result;

    public UploadItem(Map<String, Object> params, T requester) {
        this.params = params;
        this.requester = requester;
    }
}
