/*
 * Debounced click handler for the warning record screen. A click calls the fragment's
 * onClickCancleNotify, and the binding reference is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordCancelNotifyClickListener extends DebouncingOnClickListener {
  final WarnRecordFragment_ViewBinding binding;

  final WarnRecordFragment fragment;

  WarnRecordCancelNotifyClickListener(WarnRecordFragment_ViewBinding binding, WarnRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickCancleNotify();
  }
}
