/*
 * Forwards debounced clicks to CloudAndSdFragment.onClick with the clicked view. The superclass
 * suppresses rapid repeat clicks; the binding is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudAndSdClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;
  final CloudAndSdFragment fragment;

  CloudAndSdClickListener(final CloudAndSdFragment_ViewBinding viewBinding, CloudAndSdFragment fragment) {
    binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}
