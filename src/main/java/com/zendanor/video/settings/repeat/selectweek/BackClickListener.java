/*
 * Debounced click handler for the title-bar back button that forwards the tap to
 * SelectWeekActivity.onClickBack.
 */
package com.zendanor.video.settings.repeat.selectweek;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SelectWeekActivity_ViewBinding binding;

  final SelectWeekActivity activity;

  BackClickListener(SelectWeekActivity_ViewBinding binding, SelectWeekActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Because it extends DebouncingOnClickListener, rapid repeated taps trigger this only once.
    activity.onClickBack();
  }
}
