/*
 * ButterKnife debouncing click handler for the right-hand button: an accepted click calls
 * onClickCloud, which opens the order detail page for the activity's device.
 */
package com.zendanor.video.cloud;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloudClickListener extends DebouncingOnClickListener {
  final CloudAndSdActivity_ViewBinding binding;

  final CloudAndSdActivity activity;

  CloudClickListener(CloudAndSdActivity_ViewBinding binding, CloudAndSdActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onClickCloud();
  }
}
