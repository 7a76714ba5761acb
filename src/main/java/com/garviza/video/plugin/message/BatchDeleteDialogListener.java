/*
 * Confirms deletion of the messages chosen in MessageDeleteActivity, which keeps its choices in
 * selectedMsgs.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.message.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

class BatchDeleteDialogListener implements CommonDialog.Listener {
    final MessageDeleteActivity activity;

    BatchDeleteDialogListener(MessageDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // Create times are the values the presenter deletes by. An empty selection still sends
            // an empty list.
            List<Long> createTimes = new ArrayList<>();
            for (MessageItem item : this.activity.selectedMsgs) {
                createTimes.add(item.getPushMsg().getCreateTime());
            }
            this.activity.presenter.deleteMessages(this.activity.mUUid, createTimes);
            this.activity.showLoading();
        }
        // The dialog is dismissed whatever the button, after any OK work above has been issued.
        dialog.dismiss();
    }
}
