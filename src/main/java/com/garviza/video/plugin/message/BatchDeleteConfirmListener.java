/*
 * Handles the confirmation dialog for deleting several messages. On OK it turns every item in the
 * fragment's pendingDeleteList into its push create time, asks the presenter to delete those for
 * the fragment's device and shows the deleting dialog. Any button closes the dialog.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.message.model.MessageItem;

import java.util.ArrayList;
import java.util.List;

class BatchDeleteConfirmListener implements CommonDialog.Listener {
  final MessageNotifyFragment fragment;

  BatchDeleteConfirmListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
    if (buttonType == CommonDialog.ButtonType.OK) {
      List<Long> deleteMsgIdList = new ArrayList<>();
      for (MessageItem item : fragment.pendingDeleteList) {
        // The push message's create time serves as the message id in the delete request.
        deleteMsgIdList.add(item.getPushMsg().getCreateTime());
      }
      fragment.presenter.deleteMessages(fragment.deviceId, deleteMsgIdList);
      fragment.showDeletingDialog();
    }
    dialog.dismiss();
  }
}
