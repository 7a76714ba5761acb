/*
 * Click handler for a row of NotifyMessageDeleteRecyclerViewAdapter that reports the message's
 * device ID, channel, cloud flag and push message to the adapter's cloudOpenListener. Position and
 * message are fixed when the listener is built. The face is null and the last flag is false.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.message.model.MessageItem;

class NotifyMessageDeleteItemClickListener implements View.OnClickListener {
  final NotifyMessageDeleteRecyclerViewAdapter adapter;
  final int position;
  final MessageItem message;

  NotifyMessageDeleteItemClickListener(NotifyMessageDeleteRecyclerViewAdapter adapter, int position,
      MessageItem message) {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    adapter.cloudOpenListener.onCloudOpen(v, position, message.getDeviceId(),
        message.getPushMsg().getChannel(), message.isCloudOpened(), message.getPushMsg(), null,
        false);
  }
}
