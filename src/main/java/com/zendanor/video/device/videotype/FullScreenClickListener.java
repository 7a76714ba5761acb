/*
 * Debounced click handler for the full-screen button set up by the cloud/SD binding. Each accepted
 * click calls the fragment's onClickFullScreen and ignores the clicked view.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScreenClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  FullScreenClickListener(CloudAndSdFragment_ViewBinding binding, CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickFullScreen();
  }
}
