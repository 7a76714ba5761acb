/*
 * Forwards the captured message's device ID, channel, cloud flag and push message to
 * NotifyMessageDeleteRecyclerViewAdapter2's itemClickListener. It passes a null face and true as
 * the final argument, unlike the item click variant, which passes false.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.message.model.MessageItem;

class NotifyMessageDeleteThreeDaysClickListener2 implements View.OnClickListener {
  final NotifyMessageDeleteRecyclerViewAdapter2 adapter;
  final int position;
  final MessageItem message;

  NotifyMessageDeleteThreeDaysClickListener2(NotifyMessageDeleteRecyclerViewAdapter2 adapter,
      int position, MessageItem message) {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    adapter.itemClickListener.onItemClick(v, position, message.getDeviceId(),
        message.getPushMsg().getChannel(), message.isCloudOpened(), message.getPushMsg(), null,
        true);
  }
}
