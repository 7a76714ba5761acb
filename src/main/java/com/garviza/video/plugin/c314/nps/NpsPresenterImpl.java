/*
 * Drives the answering screen by forwarding view actions to an NpsModelImpl it creates itself and
 * pushing results back to the view. loadNpsInfo must succeed before questions are shown, since
 * that is where the model's question list gets filled. commitNps hands the submission result to
 * NpsCommitResultSubscriber.
 */
package com.garviza.video.plugin.c314.nps;

import app.presenter.BasePresenter;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.garviza.video.plugin.c314.nps.beans.NpsInfo;
import com.garviza.video.plugin.c314.nps.beans.QuestionInfo;
import com.zendanor.video.util.PreferenceUtil;

import rx.Observable;

public class NpsPresenterImpl extends BasePresenter implements NpsQAContract.Presenter {
    private static final String TAG = "NPSPresenterImpl";
    protected NpsQAContract.View npsView;
    protected NpsQAContract.Model model;

    public NpsPresenterImpl(NpsQAContract.View view) {
        super(view);
        this.npsView = view;
        model = new NpsModelImpl();
    }

    @Override
    public void loadNpsInfo(String sn) {
        npsView.onLoading();
        NpsInfo npsInfo = model.loadNpsInfo(sn);
        // A null result covers both a missing questionnaire and unreadable cached data, and both
        // show the same "-1" error.
        if (npsInfo == null) {
            npsView.showError("-1", "");
        } else {
            npsView.showNpsInfo(npsInfo);
        }
    }

    @Override
    public void showQuestion(String currentQuestionId) {
        QuestionInfo info = model.nextQuestion(currentQuestionId);
        // The index passed is one-based, so for the first of five questions the view gets 1 and 5.
        npsView.showQuestion(info, model.getCurrentIndex(), model.getQuestionCount());
    }

    @Override
    public void showFirstQuestion() {
        QuestionInfo info = model.nextQuestion("");
        npsView.showQuestion(info, model.getCurrentIndex(), model.getQuestionCount());

    }

    @Override
    public void answerQuestion(String currentQuestionId, String selectRate, String qaContent) {
        model.recordAnswer(currentQuestionId, selectRate, qaContent);
    }

    @Override
    public void commitNps(String deviceId, String npsStartTime, String type) {
        npsView.onLoading();
        // The stored batch number, or an empty string if none was saved, goes in as the third
        // createCommit argument.
        String npsTimes = PreferenceUtil.getString3("NPS_SP_DATA_NPSID_33_" + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES", "");

        Observable<String> observable = model.createCommit(deviceId, npsStartTime, npsTimes, type);
        subscribe(observable, new NpsCommitResultSubscriber(this));
    }

}
