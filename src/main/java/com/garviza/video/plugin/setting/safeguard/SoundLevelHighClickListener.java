/*
 * Routes a debounced tap on the high row to SoundLevelActivity.onClickHigh; the activity reference
 * captured at construction is the only one it uses.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoundLevelHighClickListener extends DebouncingOnClickListener {
  final SoundLevelActivity_ViewBinding binding;

  final SoundLevelActivity activity;

  SoundLevelHighClickListener(SoundLevelActivity_ViewBinding binding, SoundLevelActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickHigh();
  }
}
