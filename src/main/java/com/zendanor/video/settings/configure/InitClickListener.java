/*
 * Forwards a debounced tap on the init row to ConfigureActivity.onClickInit, which opens
 * InitDeviceActivity for the current device id.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InitClickListener extends DebouncingOnClickListener {
  final ConfigureActivity_ViewBinding binding;

  final ConfigureActivity activity;

  InitClickListener(ConfigureActivity_ViewBinding binding, ConfigureActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickInit();
  }
}
