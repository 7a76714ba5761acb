/*
 * Long-press handler for MessageDeleteActivity2's delete list with an empty body, so long presses
 * neither select nor open messages. Selection goes through the click listener.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class DeleteActivity2ItemLongClickListener implements NotifyMessageDeleteRecyclerViewAdapter2.OnItemLongClickListener {
    final MessageDeleteActivity2 activity;

    DeleteActivity2ItemLongClickListener(MessageDeleteActivity2 messageDeleteActivity2) {
        this.activity = messageDeleteActivity2;
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
