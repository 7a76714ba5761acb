package com.garviza.video.plugin.c314.nps;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.Subscriber;

/**
 * Adapts the questionnaire ICallback to an Rx subscriber. Success emits the third string and
 * completes.
 */
class NpsQuestionnaireCallback implements ICallback {
  final QuestionnaireFetcher presenter;

  final Subscriber subscriber;

  NpsQuestionnaireCallback(QuestionnaireFetcher paramQuestionnaireFetcher, Subscriber paramSubscriber) {
    presenter = paramQuestionnaireFetcher;
    subscriber = paramSubscriber;
  }

  @Override
  public void onFailure(int paramInt, String paramString1, String paramString2) {
    Log.i("NpsCheckPresenterImpl", "checkQuestionnaireQuestions onFailure : i : " + paramInt + " s: " + paramString1 + " s1 : " + paramString2);
    // Failure emits an error whose message is the second string; no value is emitted.
    subscriber.onError(new Exception(paramString1));
  }

  @Override
  public void onSuccess(int paramInt, String paramString1, String paramString2) {
    Log.i("NpsCheckPresenterImpl", "checkQuestionnaireQuestions onSuccess : i : " + paramInt + " s: " + paramString1 + " s1 : " + paramString2);
    subscriber.onNext(paramString2);
    subscriber.onCompleted();
  }
}
