/*
 * Debounced click handler for the live video screen. A click on the cloud view calls the
 * fragment's onClickCloud and passes the clicked view on to it.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LiveVideoCloudClickListener extends DebouncingOnClickListener {
  final LiveVideoFragment_ViewBinding binding;

  final LiveVideoFragment fragment;

  LiveVideoCloudClickListener(LiveVideoFragment_ViewBinding binding, LiveVideoFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }
  
  @Override
  public void doClick(View view) {
    this.fragment.onClickCloud(view);
  }
}
