/*
 * Reports the outcome of a flip change. onNext tells the presenter's view the flip was set and
 * onError passes it a localized failure message, each with a log line. The response body itself is
 * not read.
 */
package com.zendanor.video.settings.frame.presenter;

import com.garviza.video.plugin.R;
import com.velravik.player.video.BasePlayerController;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

class FlipUpdateObserver extends BasePlayerController.CmdSubscriber<BaseCmdResponse> {
  final FlipPresenter presenter;

  FlipUpdateObserver(FlipPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(Throwable e) {
    LogUtil.s("Flips", " setFlip Error");
    presenter.view.onError(BaseApplication.context.getString(R.string.set_flip_fail));

  }

  @Override
  public void onNext(BaseCmdResponse response) {

    presenter.view.onFlipSet();
    LogUtil.s("Flips", " setFlip Success");
  }
}
