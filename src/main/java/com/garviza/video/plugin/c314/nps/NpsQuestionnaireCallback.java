/*
 * Turns a platform ICallback outcome for questionnaire questions into Rx events on the held
 * subscriber. A failure is logged and becomes onError. A success is logged, and the raw response
 * string is emitted once before completing.
 */
package com.garviza.video.plugin.c314.nps;

import com.garviza.foundation.logger.Log;
import com.huawei.smarthome.plugin.communicate.ICallback;

import rx.Subscriber;

class NpsQuestionnaireCallback implements ICallback {
  final QuestionnaireFetcher presenter;

  final Subscriber subscriber;

  NpsQuestionnaireCallback(QuestionnaireFetcher presenter, Subscriber subscriber) {
    this.presenter = presenter;
    this.subscriber = subscriber;
  }

  @Override
  public void onFailure(int errCode, String message, String response) {
    Log.i("NpsCheckPresenterImpl", "checkQuestionnaireQuestions onFailure : i : " + errCode + " s: " + message + " s1 : " + response);
    // Only the message reaches the subscriber. errCode and response appear only in the log.
    subscriber.onError(new Exception(message));
  }

  @Override
  public void onSuccess(int code, String message, String response) {
    Log.i("NpsCheckPresenterImpl", "checkQuestionnaireQuestions onSuccess : i : " + code + " s: " + message + " s1 : " + response);
    subscriber.onNext(response);
    subscriber.onCompleted();
  }
}
