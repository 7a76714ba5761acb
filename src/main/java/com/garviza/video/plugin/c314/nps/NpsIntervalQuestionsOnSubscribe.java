/*
 * Each time an Observable built on this is subscribed, it asks SmarthomeManager2 for NPS interval
 * questions for the held sn and device id. The result goes to that subscriber through
 * NpsCheckCallback.
 */
package com.garviza.video.plugin.c314.nps;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.Observable;
import rx.Subscriber;

class NpsIntervalQuestionsOnSubscribe implements Observable.OnSubscribe<String> {
  final String deviceId;

  final NpsCheckPresenterImpl presenter;

  final String sn;

  NpsIntervalQuestionsOnSubscribe(NpsCheckPresenterImpl presenter, String sn, String deviceId) {
    this.presenter = presenter;
    this.sn = sn;
    this.deviceId = deviceId;
  }

  @Override
  public void call(Subscriber<? super String> subscriber) {
    // The fixed "33" argument is passed as is on every request.
    SmarthomeManager2.getInstance().getNpsIntervalQuestions(sn, deviceId, "33", new NpsCheckCallback(this, subscriber));
  }
}
