/*
 * Success callback for AiProtocolPresenter.setPushSwitch. It logs at error level and reports the
 * requested pushOn to the view as the new state; it never reads the reply object.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import com.velravik.sdk.platform.result.v5.push.SetMsgPushSwitchResult;
import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class PushSetSuccessAction implements Action1<SetMsgPushSwitchResult> {
  final AiProtocolPresenter presenter;

  final boolean pushOn;

  PushSetSuccessAction(AiProtocolPresenter presenter, final boolean pushOn) {
    this.presenter = presenter;
    this.pushOn = pushOn;
  }

  @Override
  public void call(SetMsgPushSwitchResult result) {
    LogUtil.e("velravik-push", "setMsgPushStatus : suc");
    if (null != presenter.view) {
      presenter.view.onPushSwitchChanged(pushOn);
    }
  }
}
