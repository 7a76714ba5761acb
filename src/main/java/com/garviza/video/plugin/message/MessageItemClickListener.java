/*
 * Forwards a row click to the fragment's filterListener as a push message request with the device
 * id, the push message and the position. The other arguments are not passed on. Nothing happens
 * when no listener is set.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.velravik.sdk.platform.entity.v3.PushMsg;
import com.zendanor.video.message.model.Face;

class MessageItemClickListener implements NotifyMessageRecyclerViewAdapter.ItemClickListener {
  final MessageNotifyFragment fragment;

  MessageItemClickListener(MessageNotifyFragment fragment) {
    this.fragment = fragment;

  }

  @Override
  public void onItemClick(View itemView, int position, String deviceId, int channel,
                          boolean cloudOpened, PushMsg pushMsg, Face face, boolean isDefault) {
    if (fragment.filterListener != null) {
      fragment.filterListener.onPushMessageRequested(deviceId, pushMsg, position);
    }
  }
}
