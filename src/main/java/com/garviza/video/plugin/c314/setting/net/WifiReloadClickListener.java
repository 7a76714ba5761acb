/*
 * Debounced listener that the binding sets on the wifi_name_reload view; an accepted click calls
 * onClickWifiReload, which requests the Wi-Fi data again.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiReloadClickListener extends DebouncingOnClickListener {
  final NetInfoActivity_ViewBinding binding;

  final NetInfoActivity activity;

  WifiReloadClickListener(NetInfoActivity_ViewBinding binding, NetInfoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickWifiReload();
  }
}
