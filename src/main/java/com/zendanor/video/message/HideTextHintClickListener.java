/*
 * Sends a debounced click to MsgPicActivity.onHideTextHint; the base class ignores taps that
 * follow too quickly, and the stored binding is not read here.
 */
package com.zendanor.video.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HideTextHintClickListener extends DebouncingOnClickListener {
  final MsgPicActivity_ViewBinding binding;

  final MsgPicActivity activity;

  HideTextHintClickListener(MsgPicActivity_ViewBinding binding, MsgPicActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onHideTextHint();
  }
}
