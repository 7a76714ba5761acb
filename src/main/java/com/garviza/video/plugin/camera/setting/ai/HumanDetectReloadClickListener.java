/*
 * Passes a debounced click on to SettingAIActivity.onHumanDectonReload, holding the activity and
 * its SettingAIActivity_ViewBinding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HumanDetectReloadClickListener extends DebouncingOnClickListener {

  final SettingAIActivity activity;

  final SettingAIActivity_ViewBinding binding;

  HumanDetectReloadClickListener(SettingAIActivity_ViewBinding binding, SettingAIActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Called only for clicks the debouncing base class accepts.
    activity.onHumanDectonReload();
  }
}
