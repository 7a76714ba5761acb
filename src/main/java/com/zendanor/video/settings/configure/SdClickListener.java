/*
 * Forwards a debounced tap on the SD-card row to ConfigureActivity.onClickSd, which opens
 * SdManageActivity; applyFeatureVisibility sets that row to GONE.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SdClickListener extends DebouncingOnClickListener {
  final ConfigureActivity_ViewBinding binding;

  final ConfigureActivity activity;

  SdClickListener(ConfigureActivity_ViewBinding binding, ConfigureActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSd();
  }
}
