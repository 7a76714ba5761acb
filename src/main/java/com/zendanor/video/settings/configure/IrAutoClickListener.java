/*
 * Forwards a debounced tap on the auto row to IRNightActivity.onClickAuto, which sends AUTO to the
 * presenter and marks the auto dot.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrAutoClickListener extends DebouncingOnClickListener {
  final IRNightActivity_ViewBinding binding;

  final IRNightActivity activity;

  IrAutoClickListener(IRNightActivity_ViewBinding binding, IRNightActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickAuto();
  }
}
