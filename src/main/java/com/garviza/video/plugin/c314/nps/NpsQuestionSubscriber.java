package com.garviza.video.plugin.c314.nps;

import rx.Subscriber;

/**
 * Hands the questionnaire response string to handleQuestionnaireResponse with sn and batchTimes.
 * Errors and completion do nothing.
 */
class NpsQuestionSubscriber extends Subscriber<String> {
  final String batchTimes;

  final NpsCheckPresenterImpl presenter;

  final String sn;

  NpsQuestionSubscriber(NpsCheckPresenterImpl presenter, String sn, String batchTimes) {
    this.presenter = presenter;
    this.sn = sn;
    this.batchTimes = batchTimes;
  }

  @Override
  public void onCompleted() {}

  @Override
  public void onError(Throwable throwable) {}

  @Override
  public void onNext(String response) {
    presenter.handleQuestionnaireResponse(response, sn, batchTimes);
  }
}
