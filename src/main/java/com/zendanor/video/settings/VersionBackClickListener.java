/*
 * Forwards a debounced click to VersionActivity.onClickTitleLeft, which finishes the screen;
 * neither the clicked view nor the stored binding is consulted.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VersionBackClickListener extends DebouncingOnClickListener {
  final VersionActivity_ViewBinding binding;

  final VersionActivity activity;

  VersionBackClickListener(VersionActivity_ViewBinding binding, VersionActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickTitleLeft();
  }
}
