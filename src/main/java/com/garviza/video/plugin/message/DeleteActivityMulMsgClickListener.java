/*
 * Debounced click handler that starts MessageDeleteActivity.deleteMulMsg without passing the view.
 * The base class filters out quick repeat taps before the activity is called.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivityMulMsgClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity_ViewBinding binding;
  final MessageDeleteActivity activity;

  DeleteActivityMulMsgClickListener(MessageDeleteActivity_ViewBinding binding,
      MessageDeleteActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.deleteMulMsg();
  }
}
