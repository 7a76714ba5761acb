package com.garviza.video.plugin.c314.nps;

import rx.Subscriber;

/**
 * Hands the interval-check response string to the presenter. Errors and completion do nothing.
 */
class NpsCommitSubscriber extends Subscriber<String> {
  final String country;

  final String language;

  final String sn;

  final NpsCheckPresenterImpl presenter;

  /**
   * The argument order is sn, country, language; swapping the strings passes them to the presenter
   * in the wrong slots.
   */
  NpsCommitSubscriber(NpsCheckPresenterImpl paramNpsCheckPresenterImpl, String paramString1, String paramString2, String paramString3) {
    presenter = paramNpsCheckPresenterImpl;
    sn = paramString1;
    country = paramString2;
    language = paramString3;
  }

  @Override
  public void onCompleted() {}

  @Override
  public void onError(Throwable paramThrowable) {}

  @Override
  public void onNext(String paramString) {
    presenter.handleIntervalResponse(paramString, sn, country, language);
  }
}
