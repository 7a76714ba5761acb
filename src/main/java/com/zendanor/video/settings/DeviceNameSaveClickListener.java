/*
 * Forwards a debounced click to DeviceNameActivity.onClickSave and ignores the clicked view. The
 * debouncing base class collapses rapid repeated taps.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNameSaveClickListener extends DebouncingOnClickListener {
  final DeviceNameActivity_ViewBinding binding;

  final DeviceNameActivity activity;

  DeviceNameSaveClickListener(DeviceNameActivity_ViewBinding binding, DeviceNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickSave();
  }
}
