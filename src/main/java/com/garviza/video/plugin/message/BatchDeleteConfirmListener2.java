/*
 * Confirms batch deletion in MessageNotifyFragment2. On OK it gathers the create time of every
 * message in allSelectedMessages and passes them, with the device id, to the message presenter for
 * deletion. It then shows the fragment's loading dialog.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.message.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

class BatchDeleteConfirmListener2 implements CommonDialog.Listener {
    final MessageNotifyFragment2 fragment;

    BatchDeleteConfirmListener2(MessageNotifyFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            List<Long> createTimes = new ArrayList<>();
            for (MessageItem item : this.fragment.allSelectedMessages) {
                createTimes.add(item.getPushMsg().getCreateTime());
            }
            this.fragment.messagePresenter.deleteMessages(this.fragment.deviceId, createTimes);

            this.fragment.showLoadingDialog();
        }
        // Dismissal runs for every button, so cancelling just closes the dialog and leaves the
        // selection as it is.
        dialog.dismiss();
    }
}
