/*
 * Reports a failed face upload on UploadCaremaActivity: run closes the upload dialog first, then
 * shows the short upload-failed toast from a string resource.
 */
package com.garviza.video.plugin.c314.face;

import com.garviza.video.plugin.R;
import com.zendanor.video.util.ToastUtil;

class UploadFailedTask implements Runnable {
    final UploadCaremaActivity activity;

    UploadFailedTask(UploadCaremaActivity uploadCaremaActivity) {
        this.activity = uploadCaremaActivity;
    }

    public void run() {
        this.activity.dismissUploadDialog();
        ToastUtil.showShortResource(this.activity, R.string.upload_face_failed);
    }
}
