package com.garviza.video.plugin.message;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDActivity;
import com.zendanor.video.message.model.MessageItem;

/**
 * Keeps pendingDeleteList and the delete button in step. The host activity must be a
 * SpecialCloudAndSDActivity, or the casts fail.
 */
class SelectionChangeListener implements NotifyMessageRecyclerViewAdapter.SelectionCallback {
  final MessageNotifyFragment fragment;

  SelectionChangeListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void onRemoved(MessageItem messageItem) {
    fragment.pendingDeleteList.remove(messageItem);
    // Once nothing is selected, the button is faded to 0.2 alpha and disabled.
    if (fragment.pendingDeleteList.size() <= 0) {
      fragment.btnDelMsg.setAlpha(0.2f);
      fragment.btnDelMsg.setEnabled(false);
    }
    ((SpecialCloudAndSDActivity) fragment.getActivity()).isLightColor((fragment.pendingDeleteList.size()));
  }

  @Override public void onAdded(MessageItem messageItem) {
    fragment.pendingDeleteList.add(messageItem);
    if (fragment.pendingDeleteList.size() > 0) {
      fragment.btnDelMsg.setAlpha(1f);
      fragment.btnDelMsg.setEnabled(true);
    }
    ((SpecialCloudAndSDActivity) fragment.getActivity()).isLightColor(fragment.pendingDeleteList.size());
  }
}
