/*
 * Debounced click handler that calls MessageNotifyActivity.onClickBack and ignores which view was
 * clicked. ButterKnife's base class drops rapid repeat clicks.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyActivityBackClickListener extends DebouncingOnClickListener {
  final MessageNotifyActivity_ViewBinding binding;
  final MessageNotifyActivity activity;

  NotifyActivityBackClickListener(MessageNotifyActivity_ViewBinding binding,
      MessageNotifyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    activity.onClickBack();
  }
}
