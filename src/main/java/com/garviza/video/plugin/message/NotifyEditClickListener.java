/*
 * Debounced click handler that calls MessageNotifyFragment.onClickEditMsg. The clicked view is not
 * passed on, and quick repeat taps are filtered by the base class.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifyEditClickListener extends DebouncingOnClickListener {
  final MessageNotifyFragment_ViewBinding binding;
  final MessageNotifyFragment fragment;

  NotifyEditClickListener(MessageNotifyFragment_ViewBinding binding,
      MessageNotifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onClickEditMsg();
  }
}
