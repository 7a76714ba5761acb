/*
 * Long-press handler for MessageDeleteActivity's delete list with an empty body, so long presses
 * have no effect. Taps are handled by the cloud-open callback.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class DeleteItemLongClickListener implements NotifyMessageDeleteRecyclerViewAdapter.OnItemLongClickListener {
    final MessageDeleteActivity activity;

    DeleteItemLongClickListener(MessageDeleteActivity messageDeleteActivity) {
        this.activity = messageDeleteActivity;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
