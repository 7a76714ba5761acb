/*
 * Debounced click handler that passes the clicked view straight to MessageDeleteActivity2.onClick.
 * ButterKnife's base class filters out quick repeat taps before doClick runs.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivity2ClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity2_ViewBinding binding;
  final MessageDeleteActivity2 activity;

  DeleteActivity2ClickListener(MessageDeleteActivity2_ViewBinding binding,
      MessageDeleteActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
