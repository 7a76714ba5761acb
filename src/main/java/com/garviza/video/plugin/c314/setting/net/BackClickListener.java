/*
 * Click listener that the view binding puts on the title bar's left image; the debouncing base
 * class drops rapid repeat taps before doClick calls onClickBack.
 */
package com.garviza.video.plugin.c314.setting.net;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final NetInfoActivity_ViewBinding binding;

  final NetInfoActivity activity;

  BackClickListener(NetInfoActivity_ViewBinding binding, NetInfoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
