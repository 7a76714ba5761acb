/*
 * Debounced listener that the binding sets on the ip_reload view; an accepted click calls
 * onClickIpReload, which requests the IP address again and resets that row's state.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpReloadClickListener extends DebouncingOnClickListener {
  final NetInfoActivity_ViewBinding binding;

  final NetInfoActivity activity;

  IpReloadClickListener(NetInfoActivity_ViewBinding binding, NetInfoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickIpReload();
  }
}
