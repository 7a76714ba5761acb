/*
 * Forwards a debounced tap on the off row to IRNightActivity.onClickOff, which sends OFF to the
 * presenter and marks the off dot.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrOffClickListener extends DebouncingOnClickListener {
  final IRNightActivity_ViewBinding binding;

  final IRNightActivity activity;

  IrOffClickListener(IRNightActivity_ViewBinding binding, IRNightActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickOff();
  }
}
