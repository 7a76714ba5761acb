/*
 * Debounced listener that the binding sets on the bssid_reload view; each click that passes the
 * debounce calls onClickBssidReload on the activity.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BssidReloadClickListener extends DebouncingOnClickListener {
  final NetInfoActivity_ViewBinding binding;

  final NetInfoActivity activity;

  BssidReloadClickListener(NetInfoActivity_ViewBinding binding, NetInfoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBssidReload();
  }
}
