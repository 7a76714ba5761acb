package com.garviza.video.plugin.c314.nps;

import app.presenter.BasePresenter;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.garviza.video.plugin.c314.nps.beans.NpsInfo;
import com.garviza.video.plugin.c314.nps.beans.QuestionInfo;
import com.zendanor.video.util.PreferenceUtil;

import rx.Observable;

public class NpsPresenterImpl extends BasePresenter implements NpsContract2.Presenter {
    private static final String TAG16 = "NPSPresenterImpl";
    protected NpsContract2.View view3;
    protected NpsContract2.Model model;

    /**
     * The model is created here, so each presenter has its own answer session.
     */
    public NpsPresenterImpl(NpsContract2.View view) {
        super(view);
        this.view3 = view;
        model = new NpsModelImpl();
    }

    @Override
    public void loadNpsInfo(String sn) {
        view3.onLoading();
        // A null result means no usable cached questionnaire.
        NpsInfo npsInfo = model.loadNpsInfo(sn);
        if (npsInfo == null) {
            view3.showError("-1", "");
        } else {
            view3.showNpsInfo(npsInfo);
        }
    }

    @Override
    public void showQuestion(String currentQuestionId) {
        QuestionInfo info = model.nextQuestion(currentQuestionId);
        // The index is read after nextQuestion so it reflects the question just returned.
        view3.showQuestion(info, model.getCurrentIndex(), model.getQuestionCount());
    }

    @Override
    public void showFirstQuestion() {
        QuestionInfo info = model.nextQuestion("");
        view3.showQuestion(info, model.getCurrentIndex(), model.getQuestionCount());

    }

    @Override
    public void answerQuestion(String currentQuestionId, String selectRate, String qaContent) {
        model.recordAnswer(currentQuestionId, selectRate, qaContent);
    }

    @Override
    public void commitNps(String deviceId, String npsStartTime, String type) {
        view3.onLoading();
        // This batch number comes from the questionnaire fetch. It must be read before a
        // successful commit clears the store.
        String npsTimes = PreferenceUtil.getString3("NPS_SP_DATA_NPSID_33_" + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_NPSID_QUESTIONNAIRE_TIMES", "");

        Observable<String> observable = model.createCommit(deviceId, npsStartTime, npsTimes, type);
        subscribe(observable, new NpsCommitSubscriber2(this));
    }

}
