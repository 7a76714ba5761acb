/*
 * Debounced handler for the portrait mute button. Each accepted click calls the fragment's
 * onClickMute, and the clicked view is not passed on.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MuteClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  MuteClickListener(CloudAndSdFragment_ViewBinding binding, CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickMute();
  }
}
