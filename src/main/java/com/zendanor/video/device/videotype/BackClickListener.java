/*
 * Back-button click handler: Butter Knife's DebouncingOnClickListener drops repeated clicks that
 * arrive before it resets, and each accepted click calls the fragment's onClickBack.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CloudAndSdFragment_ViewBinding binding;
  final CloudAndSdFragment fragment;

  BackClickListener(CloudAndSdFragment_ViewBinding cloudAndSdFragment_ViewBinding,
      CloudAndSdFragment cloudAndSdFragment) {
    super();
    this.binding = cloudAndSdFragment_ViewBinding;
    this.fragment = cloudAndSdFragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.onClickBack();
  }
}
