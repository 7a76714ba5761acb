/*
 * Debounced handler, attached by the binding to the landscape record button, that passes the
 * clicked view to the fragment's onClickRecord.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  RecordClickListener(CloudAndSdFragment_ViewBinding binding, CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickRecord(view);
  }
}
