/*
 * Forwards a producer reload click to DeviceInfoActivity.onProduceReload, which reloads device
 * info and sets the product type row to loading; the debouncing base drops rapid repeats.
 */
package com.zendanor.video.settings.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProduceReloadClickListener extends DebouncingOnClickListener {
  final DeviceInfoActivity_ViewBinding binding;
  final DeviceInfoActivity activity;

  ProduceReloadClickListener(DeviceInfoActivity_ViewBinding binding,DeviceInfoActivity activity){
    this.binding=binding;
    this.activity=activity;
  }
  @Override
  public void doClick(View view) {
      activity.onProduceReload();
  }
}
