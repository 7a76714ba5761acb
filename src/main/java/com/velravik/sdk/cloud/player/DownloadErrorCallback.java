/*
 * Forwards download failures to the owning player's callback, dropping the exception; a null
 * download file produces no notification at all.
 */
package com.velravik.sdk.cloud.player;

import com.velravik.sdk.cloud.download.CloudRecordDownloadHelper;

class DownloadErrorCallback implements CloudRecordDownloadHelper.DownloadErrorListener {
    final CloudRecordPlayer owner;

    DownloadErrorCallback(CloudRecordPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void onDownloadError(Exception e) {
        if (owner.listener != null) {
            owner.listener.onDownloadError();
        }
    }

    @Override
    public void onDownFileNull() {
    }
}
