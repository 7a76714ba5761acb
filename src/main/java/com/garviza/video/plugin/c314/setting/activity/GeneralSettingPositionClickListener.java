/*
 * Passes a click on a general setting row to GeneralSettingActivity.onClickPosition; the
 * DebouncingOnClickListener base ignores further clicks that arrive before it re-enables after the
 * first one.
 */
package com.garviza.video.plugin.c314.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GeneralSettingPositionClickListener extends DebouncingOnClickListener {
  final GeneralSettingActivity_ViewBinding binding;
  final GeneralSettingActivity activity;

  GeneralSettingPositionClickListener(GeneralSettingActivity_ViewBinding binding,
                                      GeneralSettingActivity activity)  {
    this.binding=binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
     activity.onClickPosition();
  }
}
