/*
 * Click handler for a message row. It always reports to the adapter's itemClickListener with the
 * row's device, channel and push message, and no face. The last flag is false when the message's
 * cloud service is opened and true when it is not. That flag is the only difference between the
 * two calls apart from the log text.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.message.model.MessageItem;

class CloudOpenedClickListener implements View.OnClickListener {
  final NotifyMessageRecyclerViewAdapter adapter;
  final MessageItem message;
  final int position;

  CloudOpenedClickListener(NotifyMessageRecyclerViewAdapter adapter,
      MessageItem message,
      int position) {
    this.adapter = adapter;
    this.message = message;
    this.position = position;

  }

  @Override public void onClick(View view) {
    // The early return keeps the cloud-opened case from also reaching the call below.
    if (message.isCloudOpened()) {
      Log.i("NotifyMessageAdapter", "message.isCloudOpened() 1");
      adapter.itemClickListener.onItemClick(view, position, message.getDeviceId(),
          message.getPushMsg().getChannel(),
          message.isCloudOpened(), message.getPushMsg(), null, false);
      return;
    }

    Log.i("NotifyMessageAdapter", "isThreeDays(message.getUtcTime()) 1");
    adapter.itemClickListener.onItemClick(view, position, message.getDeviceId(),
        message.getPushMsg().getChannel(),
        message.isCloudOpened(), message.getPushMsg(), null, true);
  }
}
