/*
 * Mirrors the adapter's selection changes into the fragment. Each add or remove edits
 * pendingDeleteList, and the delete button is dimmed to alpha 0.2 and disabled at zero. Above zero
 * it is fully opaque and enabled. Each change reports the new count to the host.
 */
package com.garviza.video.plugin.message;

import com.zendanor.video.message.model.MessageItem;

/**
 * Keeps pendingDeleteList and the delete button in step, and the host screen's count of selected
 * messages.
 */
class SelectionChangeListener implements NotifyMessageRecyclerViewAdapter.SelectionCallback {
  final MessageNotifyFragment fragment;

  SelectionChangeListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override public void onRemoved(MessageItem messageItem) {
    // remove drops only the first element equal to messageItem. A missing item leaves the list
    // unchanged, but the count is still reported.
    fragment.pendingDeleteList.remove(messageItem);
    if (fragment.pendingDeleteList.size() <= 0) {
      fragment.btnDelMsg.setAlpha(0.2f);
      fragment.btnDelMsg.setEnabled(false);
    }
    ((MessageListHost) fragment.getActivity()).showSelectedCount((fragment.pendingDeleteList.size()));
  }

  @Override public void onAdded(MessageItem messageItem) {
    fragment.pendingDeleteList.add(messageItem);
    if (fragment.pendingDeleteList.size() > 0) {
      fragment.btnDelMsg.setAlpha(1f);
      fragment.btnDelMsg.setEnabled(true);
    }
    ((MessageListHost) fragment.getActivity()).showSelectedCount(fragment.pendingDeleteList.size());
  }
}
