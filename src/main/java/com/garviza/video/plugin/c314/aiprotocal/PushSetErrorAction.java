/*
 * Error callback for AiProtocolPresenter.setPushSwitch. It logs, shows error code 1000 and sets
 * the switch to the opposite of the requested pushOn. Example: a failed request to turn push on
 * leaves the switch off.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class PushSetErrorAction implements Action1<Throwable> {
  final AiProtocolPresenter presenter;

  final boolean pushOn;

  PushSetErrorAction(AiProtocolPresenter presenter, final boolean pushOn) {
    this.presenter = presenter;
    this.pushOn = pushOn;
  }

  @Override
  public void call(Throwable throwable) {
    LogUtil.e("velravik-push", "set push status err");
    if (null != presenter.view) {
      presenter.view.showErrorCode(1000);
      presenter.view.setPushChecked(!pushOn);
    }
  }
}
