/*
 * Forwards a firmware reload click to DeviceInfoActivity.onFirmwareReload, which re-checks the ROM
 * and shows the loading state; the debouncing base class drops rapid repeat clicks.
 */
package com.zendanor.video.settings.product;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FirmwareReloadClickListener extends DebouncingOnClickListener {
  final DeviceInfoActivity_ViewBinding binding;
  final DeviceInfoActivity activity;
  FirmwareReloadClickListener(DeviceInfoActivity_ViewBinding binding,DeviceInfoActivity activity){
    this.binding=binding;
    this.activity=activity;
  }
  @Override
  public void doClick(View view) {
      activity.onFirmwareReload();
  }
}
