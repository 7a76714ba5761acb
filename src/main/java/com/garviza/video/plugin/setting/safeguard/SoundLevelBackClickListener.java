/*
 * Passes a debounced tap on the sound level screen's back control to
 * SoundLevelActivity.onClickBack; the stored binding is not consulted when the click fires.
 */
package com.garviza.video.plugin.setting.safeguard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SoundLevelBackClickListener extends DebouncingOnClickListener {
  final SoundLevelActivity_ViewBinding binding;

  final SoundLevelActivity activity;

  SoundLevelBackClickListener(SoundLevelActivity_ViewBinding binding, SoundLevelActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
