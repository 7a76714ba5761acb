/*
 * Debounced handler attached to the btn_screenshot_bg button. It forwards the clicked view to the
 * fragment's onClickScreenShot, the same method the landscape button uses.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScreenshotClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;

  final CloudAndSdFragment fragment;

  ScreenshotClickListener(CloudAndSdFragment_ViewBinding binding, CloudAndSdFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickScreenShot(view);
  }
}
