/*
 * ButterKnife debouncing click handler for the activity's back button: rapid repeat clicks are
 * dropped, and an accepted click calls onClickBackBtn, which finishes the activity.
 */
package com.zendanor.video.cloud;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final CloudAndSdActivity_ViewBinding binding;

  final CloudAndSdActivity activity;

  BackClickListener(CloudAndSdActivity_ViewBinding binding, CloudAndSdActivity target) {
    this.binding = binding;
    this.activity = target;
  }

  @Override
  public void doClick(View p0) {
    activity.onClickBackBtn();
  }
}
