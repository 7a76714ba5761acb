/*
 * Keeps the fragment's list of messages picked for deletion in step with the row selection boxes.
 * The delete button is enabled at full opacity while at least one message is picked, and dimmed to
 * 0.2 and disabled when none are. The selected count goes to the host activity after every change.
 */
package com.garviza.video.plugin.message;

import com.garviza.video.plugin.cloudsd.SpecialCloudAndSDActivity;
import com.zendanor.video.message.model.MessageItem;

class SelectionListener implements NotifyMessageRecyclerViewAdapter.SelectionCallback {

    final MessageNotifyFragment2 fragment;

    SelectionListener(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    @Override
    public void onAdded(MessageItem messageItem) {
        // The host activity must be a SpecialCloudAndSDActivity, or the cast after each change
        // throws.
        this.fragment.allSelectedMessages.add(messageItem);
        if (this.fragment.allSelectedMessages.size() > 0) {
            this.fragment.btnDelMsg.setAlpha(1.0f);
            this.fragment.btnDelMsg.setEnabled(true);
        }
        ((SpecialCloudAndSDActivity) this.fragment.getActivity()).showSelectedCount(this.fragment.allSelectedMessages.size());
    }

    @Override
    public void onRemoved(MessageItem messageItem) {
        // remove drops one entry equal to the item; if none matches, the list is unchanged but the
        // count is still reported.
        this.fragment.allSelectedMessages.remove(messageItem);
        if (this.fragment.allSelectedMessages.size() <= 0) {
            this.fragment.btnDelMsg.setAlpha(0.2f);
            this.fragment.btnDelMsg.setEnabled(false);
        }
        ((SpecialCloudAndSDActivity) this.fragment.getActivity()).showSelectedCount(this.fragment.allSelectedMessages.size());
    }
}
