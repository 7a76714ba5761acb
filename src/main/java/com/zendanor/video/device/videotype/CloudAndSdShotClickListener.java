/*
 * Forwards debounced clicks to CloudAndSdFragment.onClickShotImage, which takes no view. The
 * superclass suppresses rapid repeat clicks; the binding is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudAndSdShotClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;
  final CloudAndSdFragment fragment;

  CloudAndSdShotClickListener(final CloudAndSdFragment_ViewBinding viewBinding, CloudAndSdFragment fragment) {
    binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickShotImage();
  }
}
