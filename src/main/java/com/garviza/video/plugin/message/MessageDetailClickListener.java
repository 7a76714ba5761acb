/*
 * Handles a click on a message row by opening the warning record list for the row's device,
 * message and position, through the static MessageNotifyFragment2.cloudFragment rather than the
 * held fragment.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.model.Face;

class MessageDetailClickListener implements NotifyMessageRecyclerViewAdapter.ItemClickListener {

    final MessageNotifyFragment2 fragment;

    MessageDetailClickListener(MessageNotifyFragment2 messageNotifyFragment2) {
        this.fragment = messageNotifyFragment2;
    }

    @Override
    public void onItemClick(View view, int adapterPosition, String deviceId, int channel, boolean isHasRecord, PushMsg pushMsg, Face face, boolean fromFaceEdit) {
        MessageNotifyFragment2.cloudFragment.startWarnRecordList(deviceId, pushMsg, adapterPosition);
    }
}
