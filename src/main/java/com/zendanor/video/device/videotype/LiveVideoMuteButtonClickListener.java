/*
 * Debounced click handler for the live video mute button. It calls the fragment's onClickMute with
 * the clicked view, the same call that the other mute listener makes.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoMuteButtonClickListener extends DebouncingOnClickListener {
  final LiveVideoFragment_ViewBinding binding;

  final LiveVideoFragment fragment;

  LiveVideoMuteButtonClickListener(LiveVideoFragment_ViewBinding binding, LiveVideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickMute(view);
  }
}
