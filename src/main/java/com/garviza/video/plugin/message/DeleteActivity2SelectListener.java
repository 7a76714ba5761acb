/*
 * Selection callback for MessageDeleteActivity2's delete adapter whose two methods are empty. The
 * activity's selected list is kept up to date by the item click listener.
 */
package com.garviza.video.plugin.message;

import com.zendanor.video.message.model.MessageItem;

class DeleteActivity2SelectListener implements NotifyMessageDeleteRecyclerViewAdapter2.OnItemSelectListener {
    final MessageDeleteActivity2 activity;

    DeleteActivity2SelectListener(MessageDeleteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(MessageItem messageItem) {
    }

    @Override
    public void onDeselected(MessageItem messageItem) {
    }
}
