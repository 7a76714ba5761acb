/*
 * Forwards a click on the view it is attached to into SdManageActivity.onClickBack, with
 * ButterKnife's debouncing base class sitting between the view and that call.
 */
package com.zendanor.video.settings.sd_manage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final SdManageActivity_ViewBinding binding;

  final SdManageActivity activity;

  BackClickListener(SdManageActivity_ViewBinding binding, SdManageActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
