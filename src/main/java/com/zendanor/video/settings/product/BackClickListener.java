/*
 * Forwards a click on the img_titlebar_left view to DeviceInfoActivity.onClickBack, which finishes
 * the activity; the debouncing base class drops rapid repeat clicks.
 */
package com.zendanor.video.settings.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final DeviceInfoActivity_ViewBinding binding;
  final DeviceInfoActivity activity;
  BackClickListener(DeviceInfoActivity_ViewBinding binding, DeviceInfoActivity activity){
    this.binding=binding;
    this.activity=activity;
  }
  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
