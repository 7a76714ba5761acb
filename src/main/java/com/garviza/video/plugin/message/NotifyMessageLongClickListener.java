/*
 * Long-press handler that reports its fixed row position to NotifyMessageRecyclerViewAdapter's
 * longClickListener.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class NotifyMessageLongClickListener implements View.OnLongClickListener {
  final NotifyMessageRecyclerViewAdapter adapter;
  final int position;

  NotifyMessageLongClickListener(NotifyMessageRecyclerViewAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    adapter.longClickListener.onItemLongClick(v, position);
    // Returning true consumes the long press, so no regular click is delivered after it.
    return true;
  }
}
