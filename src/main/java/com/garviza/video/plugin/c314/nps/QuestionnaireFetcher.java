/*
 * Observable source for fetching a question set. Each subscription makes one
 * getNpsQuestionnaireQuestions call, forwarding the five strings in the order the constructor
 * received them, and NpsQuestionnaireCallback finishes the subscriber.
 */
package com.garviza.video.plugin.c314.nps;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.Subscriber;
import rx.Observable;

class QuestionnaireFetcher implements Observable.OnSubscribe<String> {
    final NpsCheckPresenterImpl presenter;
    final String sn;
    final String npsId;
    final String nspTimes;
    final String languageType;
    final String product;

    QuestionnaireFetcher(NpsCheckPresenterImpl presenter, String sn, String npsId, String nspTimes, String product, String languageType) {
        this.presenter = presenter;
        this.sn = sn;
        this.npsId = npsId;
        this.nspTimes = nspTimes;
        this.product = product;
        this.languageType = languageType;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        SmarthomeManager2.getInstance().getNpsQuestionnaireQuestions(sn, npsId, nspTimes, product, languageType, new NpsQuestionnaireCallback(this, subscriber));
    }
}
