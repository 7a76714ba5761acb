/*
 * Debounced handler for the landscape mute button. It calls the same onClickMute as the portrait
 * mute listener, so both buttons share one code path.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandMuteClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  LandMuteClickListener(CloudAndSdFragment_ViewBinding binding, CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickMute();
  }
}
