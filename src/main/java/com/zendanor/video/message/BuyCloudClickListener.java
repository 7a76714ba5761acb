/*
 * Passes a debounced click to NewMsgPicActivity.onClickBuyCloud, so rapid repeat taps are filtered
 * by the base class; the stored binding is not read here.
 */
package com.zendanor.video.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BuyCloudClickListener extends DebouncingOnClickListener {
  final NewMsgPicActivity_ViewBinding binding;

  final NewMsgPicActivity activity;

  BuyCloudClickListener(NewMsgPicActivity_ViewBinding binding, NewMsgPicActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClickBuyCloud();
  }
}
