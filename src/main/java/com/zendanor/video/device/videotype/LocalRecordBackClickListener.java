/*
 * Debounced click handler for the local record screen. A click on the back view calls the
 * fragment's onClickBack, and the binding reference is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordBackClickListener extends DebouncingOnClickListener {
  final LocalRecordFragment_ViewBinding binding;

  final LocalRecordFragment fragment;

  LocalRecordBackClickListener(LocalRecordFragment_ViewBinding binding, LocalRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickBack();
  }
}
