/*
 * Sends AI agreement and push-switch requests through the SDK and routes each reply to a small
 * callback class that updates the view it holds. Every request delivers its result on the Android
 * main thread, so the callbacks may touch the UI directly.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import app.VelravikApplication;

import com.velravik.sdk.Velravik;

public class AiProtocolPresenter implements AiProtocolContract {

  /**
   * The callback classes read this field directly and skip their update when it is null.
   */
  AiProtocolView view;

  public AiProtocolPresenter(AiProtocolView view) {
    this.view = view;
  }

  @Override
  public void acceptAgreement() {

    Velravik.get().getAccountServiceV5()
            .acceptAIUserAgreement(1009, "1.0.0", true)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AcceptAgreementSuccessAction(this), new AcceptAgreementErrorAction(this));

  }

  /**
   * The reply sets the view's switch through PushQuerySuccessAction; on error,
   * PushQueryErrorAction shows the switch as off.
   */
  public void queryPushSwitch() {
    Velravik.get().getPushStatusService()
            .getMsgPushSwitch(1, VelravikApplication.getInstance().getSdkVersion())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new PushQuerySuccessAction(this), new PushQueryErrorAction(this));
  }

  @Override
  public void checkAgreement() {
    System.currentTimeMillis();
    Velravik.get().getAccountServiceV5()
            .userAIAgreementCheck(1008, "zh-Hans")
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AgreementCheckSuccessAction(this), new AgreementCheckErrorAction(this));

  }

  /**
   * pushOn goes to both callbacks, so success can report the new state and failure can restore the
   * opposite one.
   */
  public void setPushSwitch(boolean pushOn) {
    Velravik.get().getPushStatusService()
            .setMsgPushSwitch(1, VelravikApplication.getInstance().getSdkVersion(), pushOn)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new PushSetSuccessAction(this , pushOn), new PushSetErrorAction(this , pushOn));
  }
}
