/*
 * Toggles selection of a tapped message in MessageDeleteActivity, using the adapter's cloud-open
 * callback as the tap hook. The message is found in the adapter by create time, and its flag and
 * the activity's selectedMsgs are updated together. The delete button is enabled or dimmed to
 * match, then the count, select-all state and list are refreshed.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.MessageItem;

class DeleteItemClickListener implements NotifyMessageDeleteRecyclerViewAdapter.CloudOpenListener {
    final MessageDeleteActivity activity;

    DeleteItemClickListener(MessageDeleteActivity messageDeleteActivity) {
        this.activity = messageDeleteActivity;
    }

    @Override
    public void onCloudOpen(View view, int position, String uid, int indexCode, boolean isOpen, PushMsg pushMsg, Face face, boolean isLocalRecord) {
        for (MessageItem item : this.activity.adapter.getMessages()) {
            if (item.getPushMsg().getCreateTime() == pushMsg.getCreateTime()) {
                if (item.isSelected()) {
                    this.activity.selectedMsgs.remove(item);
                    item.setSelected(false);
                    // Removing the last selected item dims the button to 0.2 alpha and disables
                    // it, so deleting with nothing chosen is not offered.
                    if (this.activity.selectedMsgs.size() <= 0) {
                        this.activity.mDeleteBtn.setAlpha(0.2f);
                        this.activity.mDeleteBtn.setEnabled(false);
                    }
                } else {
                    item.setSelected(true);
                    this.activity.selectedMsgs.add(item);
                    // Adding an item restores full opacity and enables the button.
                    if (this.activity.selectedMsgs.size() > 0) {
                        this.activity.mDeleteBtn.setAlpha(1.0f);
                        this.activity.mDeleteBtn.setEnabled(true);
                    }
                }
                break;
            }
        }

        this.activity.showSelectedCount(this.activity.selectedMsgs.size());
        // The select-all state is derived from the new selected count after the toggle.
        this.activity.updateSelectAllState(this.activity.selectedMsgs.size());
        this.activity.adapter.notifyDataSetChanged();
    }
}
