package com.garviza.video.plugin.c314.nps;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.Subscriber;

/**
 * Adapts the getNpsIntervalQuestions ICallback to an Rx subscriber. Success emits the third string
 * and completes.
 */
class NpsCheckCallback implements ICallback {
  final NpsIntervalQuestionsOnSubscribe presenter;

  final Subscriber subscriber;

  NpsCheckCallback(NpsIntervalQuestionsOnSubscribe paramNpsIntervalQuestionsOnSubscribe, Subscriber paramSubscriber) {
    presenter = paramNpsIntervalQuestionsOnSubscribe;
    subscriber = paramSubscriber;
  }

  @Override
  public void onFailure(int paramInt, String paramString1, String paramString2) {
    Log.i("NpsCheckPresenterImpl", "checkNps onFailure : i : " + paramInt + " s: " + paramString1 + " s1 : " + paramString2);
    // Failure emits an error whose message is the second string; no value is emitted.
    subscriber.onError(new Exception(paramString1));
  }

  @Override
  public void onSuccess(int paramInt, String paramString1, String paramString2) {
    Log.i("NpsCheckPresenterImpl", "checkNps onSuccess: i : " + paramInt + " s: " + paramString1 + " s1 : " + paramString2);
    subscriber.onNext(paramString2);
    subscriber.onCompleted();
  }
}
