/*
 * Forwards a debounced click to AboutUsActivity.onClickTitleLeft without looking at the clicked
 * view. The stored binding is kept but not read by this class.
 */
package com.zendanor.video.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsBackClickListener extends DebouncingOnClickListener {
  final AboutUsActivity_ViewBinding binding;

  final AboutUsActivity activity;

  AboutUsBackClickListener(AboutUsActivity_ViewBinding binding, AboutUsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClickTitleLeft();
  }
}
