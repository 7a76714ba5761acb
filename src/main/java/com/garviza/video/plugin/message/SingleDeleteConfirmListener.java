/*
 * Handles the confirmation dialog for deleting one message. On OK it makes the item at position
 * the only entry in selectedMessages, asks the presenter to delete it by its push create time and
 * shows the deleting dialog. Any button closes the dialog.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

class SingleDeleteConfirmListener implements CommonDialog.Listener {
  final MessageNotifyFragment fragment;
  final int position;

  SingleDeleteConfirmListener(MessageNotifyFragment fragment, int position) {
    this.fragment = fragment;
    this.position = position;

  }

  @Override
  public void onButtonClick(CommonDialog dialog, View view, CommonDialog.ButtonType buttonType) {
    if (buttonType == CommonDialog.ButtonType.OK) {
      fragment.selectedMessages.clear();
      // position is fixed when the listener is built, but the item is read at click time. A list
      // changed in between yields another item, or IndexOutOfBoundsException if it has shrunk.
      fragment.selectedMessages.add(fragment.adapter.getItems().get(position));
      List<Long> deleteMsgIdList = new ArrayList<>();
      deleteMsgIdList.add(
          fragment.adapter.getItems().get(position).getPushMsg().getCreateTime());
      fragment.presenter.deleteMessages(fragment.deviceId, deleteMsgIdList);
      fragment.showDeletingDialog();
    }
    dialog.dismiss();
  }
}
