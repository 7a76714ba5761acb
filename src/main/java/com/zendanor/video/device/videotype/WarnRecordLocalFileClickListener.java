/*
 * Debounced click handler for the warning record screen. A click on the local file view calls the
 * fragment's onClickLocalFile, and the binding reference is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WarnRecordLocalFileClickListener extends DebouncingOnClickListener {
  final WarnRecordFragment_ViewBinding binding;

  final WarnRecordFragment fragment;

  WarnRecordLocalFileClickListener(WarnRecordFragment_ViewBinding binding, WarnRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickLocalFile();
  }
}
