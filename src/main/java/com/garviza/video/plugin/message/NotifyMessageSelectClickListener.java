/*
 * Toggles a message's selection in NotifyMessageRecyclerViewAdapter, telling selectionListener and
 * keeping the model flag and the view's selected state in step.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import com.zendanor.video.message.model.MessageItem;

class NotifyMessageSelectClickListener implements View.OnClickListener {
  final NotifyMessageRecyclerViewAdapter adapter;
  final int position;
  final MessageItem message;

  NotifyMessageSelectClickListener(NotifyMessageRecyclerViewAdapter adapter, int position,
      MessageItem message) {
    this.adapter = adapter;
    this.position = position;
    this.message = message;
  }

  @Override
  public void onClick(View v) {
    // The view's selected state decides the direction. The listener gets the item read from
    // adapter.items at click time, and then the captured message and the view are flipped.
    if (v.isSelected()) {
      adapter.selectionListener.onRemoved(adapter.items.get(position));
      message.setSelected(false);
      v.setSelected(false);
    } else {
      adapter.selectionListener.onAdded(adapter.items.get(position));
      message.setSelected(true);
      v.setSelected(true);
    }
  }
}
