/*
 * Toggles selection of a tapped message in MessageDeleteActivity2's delete list. The tapped
 * message is matched to an adapter item by create time. The item's flag and the activity's
 * selectedMessages list are flipped together, then the selection state, count and list view are
 * refreshed.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.model.Face;
import com.zendanor.video.message.model.MessageItem;

class DeleteActivity2ItemClickListener implements NotifyMessageDeleteRecyclerViewAdapter2.OnItemClickListener {
    final MessageDeleteActivity2 activity;

    DeleteActivity2ItemClickListener(MessageDeleteActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, String uid, int cameraType, boolean isSharedDevice, PushMsg msg, Face face, boolean isReviewMsg) {
        for (MessageItem item : this.activity.messageAdapter.getMessages()) {
            // Only the first item with an equal create time is toggled. If none matches, the
            // refresh below still runs with nothing changed.
            if (item.getPushMsg().getCreateTime() == msg.getCreateTime()) {
                if (item.isSelected()) {
                    // The flag and the list change together, so the shown count follows the
                    // flagged items.
                    this.activity.selectedMessages.remove(item);
                    item.setSelected(false);
                } else {
                    item.setSelected(true);
                    this.activity.selectedMessages.add(item);
                }
                break;
            }
        }

        this.activity.updateSelectionState();
        this.activity.showSelectedCount(this.activity.selectedMessages.size());
        this.activity.messageAdapter.notifyDataSetChanged();
    }
}
