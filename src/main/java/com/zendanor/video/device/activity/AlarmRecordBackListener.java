/*
 * Sends a debounced click to AlarmRecordVideoActivity.onClickBack; DebouncingOnClickListener
 * ignores further clicks until the main thread re-enables it, so a quick double tap calls the
 * handler once.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlarmRecordBackListener extends DebouncingOnClickListener {
  final AlarmRecordVideoActivity_ViewBinding binding;

  final AlarmRecordVideoActivity activity;

  AlarmRecordBackListener(AlarmRecordVideoActivity_ViewBinding binding, AlarmRecordVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
