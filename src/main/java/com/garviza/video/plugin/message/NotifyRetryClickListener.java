/*
 * Debounced click handler that calls MessageNotifyFragment.setRetry and ignores the view.
 * ButterKnife's base class filters out rapid repeat taps.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyRetryClickListener extends DebouncingOnClickListener {
  final MessageNotifyFragment_ViewBinding binding;
  final MessageNotifyFragment fragment;

  NotifyRetryClickListener(MessageNotifyFragment_ViewBinding binding,
      MessageNotifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.setRetry();
  }
}
