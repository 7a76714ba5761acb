/*
 * Forwards a debounced tap on the night-vision screen's back icon to IRNightActivity.onClickBack,
 * which finishes that activity.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IrBackClickListener extends DebouncingOnClickListener {
  final IRNightActivity_ViewBinding binding;

  final IRNightActivity activity;

  IrBackClickListener(IRNightActivity_ViewBinding binding, IRNightActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
