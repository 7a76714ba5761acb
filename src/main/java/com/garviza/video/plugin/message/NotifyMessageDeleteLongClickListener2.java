/*
 * Long-press handler that passes its fixed row position to
 * NotifyMessageDeleteRecyclerViewAdapter2's itemLongClickListener.
 */
package com.garviza.video.plugin.message;

import android.view.View;

class NotifyMessageDeleteLongClickListener2 implements View.OnLongClickListener {
  final NotifyMessageDeleteRecyclerViewAdapter2 adapter;
  final int position;

  NotifyMessageDeleteLongClickListener2(NotifyMessageDeleteRecyclerViewAdapter2 adapter,
      int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public boolean onLongClick(View v) {
    adapter.itemLongClickListener.onItemLongClick(v, position);
    // Returning true marks the long press as handled, so no ordinary click follows it.
    return true;
  }
}
