/*
 * Confirms deletion of one message in MessageNotifyFragment2. The message is identified by the
 * adapter position captured when this listener was created.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

class SingleDeleteConfirmListener2 implements CommonDialog.Listener {
    final MessageNotifyFragment2 fragment;
    final int position;

    SingleDeleteConfirmListener2(MessageNotifyFragment2 fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // The fragment's selectedMessages is replaced by just this item, discarding any
            // earlier selection.
            this.fragment.selectedMessages.clear();
            // The position indexes the adapter's items as they stand when OK is pressed, not when
            // the dialog was created.
            this.fragment.selectedMessages.add(this.fragment.adapter.getItems().get(this.position));

            List<Long> createTimes = new ArrayList<>();
            // Only this message's create time is sent to the presenter, together with the device
            // id.
            createTimes.add(this.fragment.adapter.getItems().get(this.position).getPushMsg().getCreateTime());
            this.fragment.messagePresenter.deleteMessages(this.fragment.deviceId, createTimes);

            this.fragment.showLoadingDialog();
        }
        dialog.dismiss();
    }
}
