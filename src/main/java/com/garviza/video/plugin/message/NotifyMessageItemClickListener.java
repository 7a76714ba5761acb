/*
 * Row click handler for NotifyMessageRecyclerViewAdapter that forwards the captured message's
 * device, channel, cloud flag and push message to itemClickListener, with a null face. Only the
 * final flag and the logging differ between its two branches.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.message.model.MessageItem;

class NotifyMessageItemClickListener implements View.OnClickListener {
  final NotifyMessageRecyclerViewAdapter adapter;
  final MessageItem message;
  final int position;

  NotifyMessageItemClickListener(NotifyMessageRecyclerViewAdapter adapter, MessageItem message,
      int position) {
    this.adapter = adapter;
    this.message = message;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The final argument is the inverse of isCloudOpened: false for cloud-opened messages and true
    // otherwise. The else branch also logs the record path.
    if (message.isCloudOpened()) {
      Log.i("NotifyMessageAdapter", "message.isCloudOpened()");
      adapter.itemClickListener.onItemClick(v, position, message.getDeviceId(),
          message.getPushMsg().getChannel(), message.isCloudOpened(), message.getPushMsg(), null,
          false);
    } else {
      Log.i("NotifyMessageAdapter",
          "isThreeDays(message.getUtcTime()) message.     " + message.getPushMsg().getRecordPath());
      adapter.itemClickListener.onItemClick(v, position, message.getDeviceId(),
          message.getPushMsg().getChannel(), message.isCloudOpened(), message.getPushMsg(), null,
          true);
    }
  }
}
