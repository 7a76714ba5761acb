/*
 * Debounced click handler that the generated binding attaches to the cancel-notify image. Each
 * accepted click calls the fragment's onClickCancleNotify, and the stored binding is never read.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelNotifyClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  CancelNotifyClickListener(CloudAndSdFragment_ViewBinding binding,
      CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickCancleNotify();
  }
}
