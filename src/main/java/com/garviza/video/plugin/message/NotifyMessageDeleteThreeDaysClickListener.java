/*
 * Does the same forwarding to cloudOpenListener as the delete adapter's item click, but the final
 * argument to onCloudOpen is true. It also logs an info line first. Position and message are
 * captured when the listener is built, not at click time.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.message.model.MessageItem;

class NotifyMessageDeleteThreeDaysClickListener implements View.OnClickListener {
  final NotifyMessageDeleteRecyclerViewAdapter adapter;
  final int position;
  final MessageItem message;

  NotifyMessageDeleteThreeDaysClickListener(NotifyMessageDeleteRecyclerViewAdapter adapter,
      int position, MessageItem message) {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    Log.i("NotifyMessageDelAdapter", "isThreeDays(message.getUtcTime()) 1");
    adapter.cloudOpenListener.onCloudOpen(v, position, message.getDeviceId(),
        message.getPushMsg().getChannel(), message.isCloudOpened(), message.getPushMsg(), null,
        true);
  }
}
