/*
 * Receives the result of a flip query and hands it to the presenter's view. Success passes the
 * flip type and an error passes a localized failure message. onCompleted does nothing, so all
 * handling happens in onNext and onError.
 */
package com.zendanor.video.settings.frame.presenter;

import com.garviza.video.plugin.R;
import com.velravik.sdk.device.constant.FlipType;
import com.velravik.sdk.device.service.response.GetFlipResponse;
import com.velravik.sdk.utils.LogUtil;
import com.zendanor.video.base.context.BaseApplication;

import rx.Subscriber;

class FlipQueryObserver extends Subscriber<GetFlipResponse> {
  final FlipPresenter presenter;

  FlipQueryObserver(FlipPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {
    presenter.view.onError(BaseApplication.context.getString(R.string.set_flip_fail));
    LogUtil.s("Flips", "getFlips Error");
  }

  @Override
  public void onNext(GetFlipResponse response) {
    LogUtil.s("Flips", "getFlips Success");
    FlipType flipType = response.getFlip_type();
    presenter.view.showFlip(flipType);
  }
}
