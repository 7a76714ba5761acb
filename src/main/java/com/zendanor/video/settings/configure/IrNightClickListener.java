/*
 * Forwards a debounced tap on the night-vision row to ConfigureActivity.onClickIRnight, which
 * opens IRNightActivity only after a mode has been loaded.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrNightClickListener extends DebouncingOnClickListener {
  final ConfigureActivity_ViewBinding binding;

  final ConfigureActivity activity;

  IrNightClickListener(ConfigureActivity_ViewBinding binding, ConfigureActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickIRnight();
  }
}
