/*
 * Builds the photo upload call on the ENTCRM channel as a StringTask; the constructor passes no
 * params map or result type.
 */
package com.solnorix.phantom.plugin.consignorbusiness.request;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.constant.ProductChannels;
import com.solnorix.plugin.admin.commons.task.StringTask;

/**
 * 上传图片
 */
public class UploadPhotoRequest extends StringTask {

    public UploadPhotoRequest(Activity activity) {
        super(activity,
                ProductChannels.ENTCRM,
                "/mobile/ent/consignor-mark/upload-photo");
    }

}
