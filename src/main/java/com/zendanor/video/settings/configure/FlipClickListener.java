/*
 * Forwards a debounced tap on the flip row to ConfigureActivity.onClickFlip, which opens
 * VideoFlipActivity with the device id and the last flip value.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FlipClickListener extends DebouncingOnClickListener {
  final ConfigureActivity_ViewBinding binding;

  final ConfigureActivity activity;

  FlipClickListener(ConfigureActivity_ViewBinding binding, ConfigureActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickFlip();
  }
}
