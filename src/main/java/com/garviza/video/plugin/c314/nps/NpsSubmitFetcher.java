/*
 * Observable source for submitting answers. Each subscription makes one
 * submitNpsQuestionnaireQuestions call with the values fixed at construction, and
 * NpsSubmitCallback finishes the subscriber.
 */
package com.garviza.video.plugin.c314.nps;

import com.huawei.smarthome.external.devicecontrol.SmarthomeManager2;

import rx.Subscriber;
import rx.Observable;

class NpsSubmitFetcher implements Observable.OnSubscribe<String> {
    final NpsModelImpl presenter;
    final String sn;
    final String npsId;
    final String npsTime;
    final String type;
    final String language;
    final String answerBean;

    NpsSubmitFetcher(NpsModelImpl presenter, String sn, String npsId, String npsTime, String type, String language, String answerBean) {
        this.presenter = presenter;
        this.sn = sn;
        this.npsId = npsId;
        this.npsTime = npsTime;
        this.type = type;
        this.language = language;
        this.answerBean = answerBean;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // questionnaireId is read from the model at call time rather than stored, so it reflects
        // the last successful loadNpsInfo.
        SmarthomeManager2.getInstance().submitNpsQuestionnaireQuestions(sn, npsId, npsTime, type, language, presenter.questionnaireId, answerBean, new NpsSubmitCallback(this, subscriber));
    }
}
