/*
 * Debounced listener that the binding sets on the wifi_quality_reload view; each click that passes
 * the debounce calls onClickWifiQualityReload, which requests the Wi-Fi data again.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiQualityReloadClickListener extends DebouncingOnClickListener {
  final NetInfoActivity_ViewBinding binding;

  final NetInfoActivity activity;

  WifiQualityReloadClickListener(NetInfoActivity_ViewBinding binding, NetInfoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickWifiQualityReload();
  }
}
