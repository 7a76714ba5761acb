/*
 * Debounced click handler for the live video screen. A click on the more-commands view calls the
 * fragment's onClickMoreCmd, and the binding reference is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoMoreClickListener extends DebouncingOnClickListener {
  final LiveVideoFragment_ViewBinding binding;

  final LiveVideoFragment fragment;

  LiveVideoMoreClickListener(LiveVideoFragment_ViewBinding binding, LiveVideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickMoreCmd();
  }
}
