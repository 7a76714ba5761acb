/*
 * Debounced click handler for the local record screen. A click on the mute view calls the
 * fragment's onClickMute, and the binding reference is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordMuteClickListener extends DebouncingOnClickListener {
  final LocalRecordFragment_ViewBinding binding;

  final LocalRecordFragment fragment;

  LocalRecordMuteClickListener(LocalRecordFragment_ViewBinding binding, LocalRecordFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickMute();
  }
}
