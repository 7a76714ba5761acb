package com.garviza.video.plugin.c314.nps;

import rx.Subscriber;

/**
 * Hands the interval-check response string to the presenter. Errors and completion do nothing.
 */
class NpsIntervalResponseSubscriber extends Subscriber<String> {
  final String productId;

  final String languageType;

  final String sn;

  final NpsCheckPresenterImpl presenter;

  /**
   * The argument order is sn, productId, languageType; swapping the strings passes them to the
   * presenter in the wrong slots.
   */
  NpsIntervalResponseSubscriber(NpsCheckPresenterImpl presenter, String sn, String productId, String languageType) {
    this.presenter = presenter;
    this.sn = sn;
    this.productId = productId;
    this.languageType = languageType;
  }

  @Override
  public void onCompleted() {}

  @Override
  public void onError(Throwable throwable) {}

  @Override
  public void onNext(String response) {
    presenter.handleIntervalResponse(response, sn, productId, languageType);
  }
}
