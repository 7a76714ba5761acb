/*
 * Debounced handler for the landscape screenshot button. It passes the clicked view to
 * onClickScreenShot, so the fragment receives which button was pressed.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LandScreenshotClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  LandScreenshotClickListener(CloudAndSdFragment_ViewBinding binding,
      CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickScreenShot(view);
  }
}
