/*
 * Forwards a debounced click to DeviceNameActivity.onClickClear and ignores the clicked view. The
 * binding is held alongside the activity but is not used here.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNameClearClickListener extends DebouncingOnClickListener {
  final DeviceNameActivity_ViewBinding binding;

  final DeviceNameActivity activity;

  DeviceNameClearClickListener(DeviceNameActivity_ViewBinding binding, DeviceNameActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickClear();
  }
}
