/*
 * Passes a debounced click on to SettingAIActivity.onMsgReload, keeping the activity and its view
 * binding.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgReloadClickListener extends DebouncingOnClickListener {

  final SettingAIActivity activity;

  final SettingAIActivity_ViewBinding binding;

  MsgReloadClickListener(SettingAIActivity_ViewBinding binding, SettingAIActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View v) {
    // Reached only for clicks the debouncing base class accepts.
    activity.onMsgReload();
  }
}
