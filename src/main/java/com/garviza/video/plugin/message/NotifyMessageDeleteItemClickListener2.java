/*
 * Row click handler for NotifyMessageDeleteRecyclerViewAdapter2 that sends the captured message's
 * device ID, channel, cloud flag and push message to itemClickListener. The face is null and the
 * final flag is false, where the three-days variant passes true.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.message.model.MessageItem;

class NotifyMessageDeleteItemClickListener2 implements View.OnClickListener {
  final NotifyMessageDeleteRecyclerViewAdapter2 adapter;
  final int position;
  final MessageItem message;

  NotifyMessageDeleteItemClickListener2(NotifyMessageDeleteRecyclerViewAdapter2 adapter,
      int position, MessageItem message) {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    adapter.itemClickListener.onItemClick(v, position, message.getDeviceId(),
        message.getPushMsg().getChannel(), message.isCloudOpened(), message.getPushMsg(), null,
        false);
  }
}
