/*
 * Splits the questionnaire screen into three roles: the Model loads a device's questionnaire,
 * records answers, steps through its questions and builds the submit request; the Presenter turns
 * user actions into those calls; the View shows each result.
 */
package com.garviza.video.plugin.c314.nps;

import app.presenter.PresenterView;
import com.garviza.video.plugin.c314.nps.beans.NpsInfo;
import com.garviza.video.plugin.c314.nps.beans.QuestionInfo;
import com.zendanor.video.marker.ModelMarker;

import rx.Observable;

public interface NpsQAContract {
    interface Model extends ModelMarker {
        NpsInfo loadNpsInfo(String sn);

        /**
         * Null until loadNpsInfo has succeeded.
         */
        String getQuestionnaireId();

        void recordAnswer(String questionId, String content, String feedback);

        /**
         * An empty id advances to the next question. A known id jumps to that question.
         */
        QuestionInfo nextQuestion(String currentId);

        Observable<String> createCommit(String deviceId, String npsStartTime, String type,
                                String productCode);

        /**
         * Together with getCurrentIndex this gives a position such as question 2 of 5.
         */
        int getQuestionCount();

        /**
         * 1-based position of the question last returned by nextQuestion.
         */
        int getCurrentIndex();
    }

    interface Presenter {
        void loadNpsInfo(String sn);

        void answerQuestion(String currentQuestionId, String selectRate, String content);

        void showFirstQuestion();

        void showQuestion(String questionId);

        void commitNps(String deviceId, String npsStartTime, String type);
    }

    interface View extends PresenterView {
        void onLoading();

        void showNpsInfo(NpsInfo npsInfo);

        void showQuestion(QuestionInfo questionInfo, int currentIndex, int all);

        void showError(String code, String msg);

        /**
         * The submit subscriber calls this with code "-1" and an empty message when submitting
         * fails.
         */
        void showTip(String code, String msg);

        /**
         * Called after a successful submit, once the per-device questionnaire cache has been
         * cleared.
         */
        void onCommitSuccess();
    }
}
