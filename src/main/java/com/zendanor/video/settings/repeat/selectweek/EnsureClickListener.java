/*
 * Debounced click handler for the title-bar confirm button that forwards the tap to
 * SelectWeekActivity.onClickEnsure.
 */
package com.zendanor.video.settings.repeat.selectweek;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EnsureClickListener extends DebouncingOnClickListener {
  final SelectWeekActivity_ViewBinding binding;

  final SelectWeekActivity activity;

  EnsureClickListener(SelectWeekActivity_ViewBinding binding, SelectWeekActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Confirming only finishes the activity; the result is built in SelectWeekActivity.finish.
    activity.onClickEnsure();
  }
}
