/*
 * Debounced click handler for the live video mute view. It calls the fragment's onClickMute and
 * passes the clicked view on to that method.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoMuteClickListener extends DebouncingOnClickListener {
  final LiveVideoFragment_ViewBinding binding;

  final LiveVideoFragment fragment;

  LiveVideoMuteClickListener(LiveVideoFragment_ViewBinding binding, LiveVideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickMute(view);
  }
}
