/*
 * Callbacks a flip presenter uses to show the current flip, confirm a change, or report an error
 * message.
 */
package com.zendanor.video.settings.frame.view;

import com.velravik.sdk.device.constant.FlipType;
import com.zendanor.video.mvp.view.BaseView;

public interface FlipView extends BaseView {
  void showFlip(FlipType type);

  void onFlipSet();

  void onError(String msg);
}
