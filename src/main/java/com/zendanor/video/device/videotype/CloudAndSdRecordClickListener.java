/*
 * Forwards debounced clicks to CloudAndSdFragment.onClickRecord with the clicked view. The
 * superclass suppresses rapid repeat clicks; the binding is only stored.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudAndSdRecordClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;
  final CloudAndSdFragment fragment;

  CloudAndSdRecordClickListener(final CloudAndSdFragment_ViewBinding viewBinding, CloudAndSdFragment fragment) {
    binding = viewBinding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClickRecord(view);
  }
}
