/*
 * Forwards a debounced tap on the on row to IRNightActivity.onClickOn, which sends ON to the
 * presenter and marks the on dot.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrOnClickListener extends DebouncingOnClickListener {
  final IRNightActivity_ViewBinding binding;

  final IRNightActivity activity;

  IrOnClickListener(IRNightActivity_ViewBinding binding, IRNightActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickOn();
  }
}
