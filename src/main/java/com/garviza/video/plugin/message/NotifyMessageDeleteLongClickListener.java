/*
 * Long-press handler that reports its fixed row position to
 * NotifyMessageDeleteRecyclerViewAdapter's longClickListener.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class NotifyMessageDeleteLongClickListener implements View.OnLongClickListener {
  final NotifyMessageDeleteRecyclerViewAdapter adapter;
  final int position;

  NotifyMessageDeleteLongClickListener(NotifyMessageDeleteRecyclerViewAdapter adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    adapter.longClickListener.onItemLongClick(v, position);
    // Returning true consumes the long press, so Android does not also fire a normal click.
    return true;
  }
}
