/*
 * Forwards debounced clicks on the left title-bar image to
 * MultiChannelSameScreenActivity.onClickTitleLeft, which goes back; DebouncingOnClickListener
 * drops rapid repeat clicks.
 */
package com.garviza.video.plugin.multichannelsamescreen;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LeftTitleClickListener extends DebouncingOnClickListener {
  final MultiChannelSameScreenActivity_ViewBinding binding;
  final MultiChannelSameScreenActivity activity;

  LeftTitleClickListener(MultiChannelSameScreenActivity_ViewBinding binding, MultiChannelSameScreenActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickTitleLeft(view);
  }
}
