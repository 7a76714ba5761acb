/*
 * Debounced click handler that hands the clicked view to MessageDeleteActivity2.onClick. Repeat
 * clicks arriving too quickly are dropped by the ButterKnife base class.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteActivity2RetryClickListener extends DebouncingOnClickListener {
  final MessageDeleteActivity2_ViewBinding binding;
  final MessageDeleteActivity2 activity;

  DeleteActivity2RetryClickListener(MessageDeleteActivity2_ViewBinding binding,
      MessageDeleteActivity2 activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClick(v);
  }
}
