/*
 * Calls MessageDeleteActivity.onClickSelectAll on a debounced click. The clicked view is not
 * passed on, and ButterKnife's base class drops rapid duplicate clicks.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivitySelectAllClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity_ViewBinding binding;
  final MessageDeleteActivity activity;

  DeleteActivitySelectAllClickListener(MessageDeleteActivity_ViewBinding binding,
      MessageDeleteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickSelectAll();
  }
}
