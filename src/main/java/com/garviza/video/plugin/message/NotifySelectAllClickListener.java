/*
 * Calls MessageNotifyFragment.onClickSelectAll on a debounced click. The clicked view is not
 * passed on, and quick duplicate clicks are dropped by the base class.
 */
package com.garviza.video.plugin.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NotifySelectAllClickListener extends DebouncingOnClickListener {
  final MessageNotifyFragment_ViewBinding binding;
  final MessageNotifyFragment fragment;

  NotifySelectAllClickListener(MessageNotifyFragment_ViewBinding binding,
      MessageNotifyFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onClickSelectAll();
  }
}
