/*
 * Debounced click handler for the live video screen. A click on the back view calls the fragment's
 * onClickBack, and the binding reference is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoBackClickListener extends DebouncingOnClickListener {
  final LiveVideoFragment_ViewBinding binding;

  final LiveVideoFragment fragment;

  LiveVideoBackClickListener(LiveVideoFragment_ViewBinding binding, LiveVideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickBack();
  }
}
