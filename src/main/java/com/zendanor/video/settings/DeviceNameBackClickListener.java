/*
 * Forwards a debounced click to DeviceNameActivity.onClickBack and ignores the clicked view. The
 * debouncing base class collapses rapid repeated taps.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNameBackClickListener extends DebouncingOnClickListener {
  final DeviceNameActivity_ViewBinding binding;

  final DeviceNameActivity activity;

  DeviceNameBackClickListener(DeviceNameActivity_ViewBinding binding, DeviceNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickBack();
  }
}
