/*
 * Click listener that the view binding attaches to the skip button. As a
 * DebouncingOnClickListener, it forwards a click to the activity's onClickSkipAi and drops rapid
 * repeat clicks.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SkipAiClickListener extends DebouncingOnClickListener {
  final AIprotocolActivity_ViewBinding binding;

  final AIprotocolActivity activity;

   SkipAiClickListener(AIprotocolActivity_ViewBinding binding, AIprotocolActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickSkipAi();
  }
}
