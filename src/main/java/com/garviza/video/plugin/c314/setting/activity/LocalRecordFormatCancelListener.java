/*
 * When the format dialog is cancelled rather than answered, this logs the cancel and calls
 * sdCardController.cancel() on the activity.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.content.DialogInterface;

import com.garviza.foundation.logger.Log;

class LocalRecordFormatCancelListener implements DialogInterface.OnCancelListener {
    final LocalRecordManageActivity activity;

    LocalRecordFormatCancelListener(LocalRecordManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        Log.save(LocalRecordManageActivity.TAG, "onClickFormatSd, dialog onCancel");
        activity.sdCardController.cancel();
    }
}
