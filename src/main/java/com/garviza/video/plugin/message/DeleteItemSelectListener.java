/*
 * Item action callback for MessageDeleteActivity's delete adapter whose two selection methods are
 * empty. selectedMsgs and the delete button are updated by the tap listener.
 */
package com.garviza.video.plugin.message;

import com.zendanor.video.message.model.MessageItem;

class DeleteItemSelectListener implements NotifyMessageDeleteRecyclerViewAdapter.ItemActionListener {
    final MessageDeleteActivity activity;

    DeleteItemSelectListener(MessageDeleteActivity messageDeleteActivity) {
        this.activity = messageDeleteActivity;
    }

    @Override
    public void onItemSelected(MessageItem messageItem) {
    }

    @Override
    public void onItemDeselected(MessageItem messageItem) {
    }
}
