/*
 * Forwards debounced clicks on the right title-bar image to
 * MultiChannelSameScreenActivity.onClickTitleRight, which toggles grid and list mode;
 * DebouncingOnClickListener drops rapid repeat clicks.
 */
package com.garviza.video.plugin.multichannelsamescreen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTitleClickListener extends DebouncingOnClickListener {
  final MultiChannelSameScreenActivity_ViewBinding binding;
  final MultiChannelSameScreenActivity activity;

  RightTitleClickListener(MultiChannelSameScreenActivity_ViewBinding binding, MultiChannelSameScreenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickTitleRight(view);
  }
}
