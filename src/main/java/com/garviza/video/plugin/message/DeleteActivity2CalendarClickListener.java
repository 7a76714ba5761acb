/*
 * Forwards a debounced click to MessageDeleteActivity2.onClick with the clicked view, so the
 * activity decides what the view means. ButterKnife's base class drops rapid repeat clicks.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivity2CalendarClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity2_ViewBinding binding;
  final MessageDeleteActivity2 activity;

  DeleteActivity2CalendarClickListener(MessageDeleteActivity2_ViewBinding binding,
      MessageDeleteActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
