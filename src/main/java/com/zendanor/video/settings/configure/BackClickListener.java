/*
 * Forwards a debounced tap on the configure screen's title-bar back icon to
 * ConfigureActivity.onClickBack, which finishes the activity; ConfigureActivity_ViewBinding
 * creates this listener and detaches it in unbind.
 */
package com.zendanor.video.settings.configure;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final ConfigureActivity_ViewBinding binding;

  final ConfigureActivity activity;

  BackClickListener(ConfigureActivity_ViewBinding binding, ConfigureActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
