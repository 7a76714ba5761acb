/*
 * Sends a debounced tap on the title-bar back icon to the activity's onClickBack, which leaves the
 * screen through a normal back press.
 */
package com.garviza.video.plugin.c314.nps;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final NpsQAActivity_ViewBinding binding;

  final NpsQAActivity activity;

  BackClickListener(NpsQAActivity_ViewBinding binding, NpsQAActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickBack();
  }
}
