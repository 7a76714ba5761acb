/*
 * Passes a debounced click to MsgPicActivity.onClickBack; the base class drops quick repeat taps,
 * and the stored binding is not read here.
 */
package com.zendanor.video.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final MsgPicActivity_ViewBinding binding;

  final MsgPicActivity activity;

  BackClickListener(MsgPicActivity_ViewBinding binding, MsgPicActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClickBack();
  }
}
