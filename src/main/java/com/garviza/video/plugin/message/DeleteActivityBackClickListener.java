/*
 * Debounced click handler that calls MessageDeleteActivity.onClickBack. It ignores which view was
 * clicked, and ButterKnife's base class drops rapid repeat clicks.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivityBackClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity_ViewBinding binding;
  final MessageDeleteActivity activity;

  DeleteActivityBackClickListener(MessageDeleteActivity_ViewBinding binding,
      MessageDeleteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickBack();
  }
}
