/*
 * Forwards a product type reload click to DeviceInfoActivity.onProduceTypeReload, which reloads
 * device info and shows the loading state; the debouncing base class drops rapid repeat clicks.
 */
package com.zendanor.video.settings.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProduceTypeReloadClickListener extends DebouncingOnClickListener {
  final DeviceInfoActivity_ViewBinding binding;
  final DeviceInfoActivity activity;

  ProduceTypeReloadClickListener(DeviceInfoActivity_ViewBinding binding,DeviceInfoActivity activity) {
    this.binding=binding;
    this.activity=activity;
  }
  @Override
  public void doClick(View view) {
    activity.onProduceTypeReload();
  }
}
