/*
 * Handles the confirm dialog for deleting messages in MessageDeleteActivity2. On OK it collects
 * the create time of each message in the activity's selectedMessages and asks the presenter to
 * delete them for the activity's device. It then shows the activity's delete dialog.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.message.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

class Activity2DeleteConfirmListener implements CommonDialog.Listener {
    final MessageDeleteActivity2 activity;

    Activity2DeleteConfirmListener(MessageDeleteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            List<Long> createTimes = new ArrayList<>();
            for (MessageItem item : this.activity.selectedMessages) {
                createTimes.add(item.getPushMsg().getCreateTime());
            }
            this.activity.presenter.deleteMessages(this.activity.deviceId, createTimes);

            this.activity.showDeleteDialog();
        }
        // Every button dismisses the dialog, so any button other than OK only closes it.
        dialog.dismiss();
    }
}
