package com.garviza.video.plugin.c314.nps;

import rx.Subscriber;

/**
 * Hands the questionnaire response string to handleQuestionnaireResponse with sn and deviceId.
 * Errors and completion do nothing.
 */
class NpsQuestionSubscriber extends Subscriber<String> {
  final String deviceId;

  final NpsCheckPresenterImpl presenter;

  final String sn;

  NpsQuestionSubscriber(NpsCheckPresenterImpl paramNpsCheckPresenterImpl, String paramString1, String paramString2) {
    presenter = paramNpsCheckPresenterImpl;
    sn = paramString1;
    deviceId = paramString2;
  }

  @Override
  public void onCompleted() {}

  @Override
  public void onError(Throwable paramThrowable) {}

  @Override
  public void onNext(String paramString) {
    presenter.handleQuestionnaireResponse(paramString, sn, deviceId);
  }
}
