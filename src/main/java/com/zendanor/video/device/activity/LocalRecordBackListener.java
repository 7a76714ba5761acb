/*
 * Sends a debounced click to LocalRecordVideoActivity.onClickBack; DebouncingOnClickListener
 * ignores further clicks until the main thread re-enables it, so a quick double tap calls the
 * handler once.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LocalRecordBackListener extends DebouncingOnClickListener {
  final LocalRecordVideoActivity_ViewBinding binding;

  final LocalRecordVideoActivity activity;

  LocalRecordBackListener(LocalRecordVideoActivity_ViewBinding binding, LocalRecordVideoActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
