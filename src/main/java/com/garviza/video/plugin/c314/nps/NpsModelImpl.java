/*
 * Holds one questionnaire session: loadNpsInfo reads the cached question set, nextQuestion walks
 * it, recordAnswer keeps one answer per question, and createCommit turns the answers into a lazy
 * submit request. questions and questionnaireId stay null until loadNpsInfo succeeds, and
 * nextQuestion and the submit request depend on them.
 */
package com.garviza.video.plugin.c314.nps;

import android.text.TextUtils;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.compat.DeviceFeatureCompat;
import com.garviza.video.plugin.c314.nps.beans.NpsAnswer;
import com.garviza.video.plugin.c314.nps.beans.NpsAnswerFeedback;
import com.garviza.video.plugin.c314.nps.beans.NpsInfo;
import com.garviza.video.plugin.c314.nps.beans.QuestionInfo;
import com.garviza.video.plugin.c314.nps.beans.QuestionnaireQuestions;
import com.zendanor.video.util.PreferenceUtil;
import com.google.gson.Gson;

import rx.Observable;

import java.util.ArrayList;
import java.util.List;

public class NpsModelImpl implements NpsQAContract.Model {

    private static final String TAG = "NpsModelImpl";

    /**
     * Answers are kept in recording order. A re-answered question moves to the end, because its
     * old entry is removed and the new one appended.
     */
    private List<NpsAnswer> answers = new ArrayList<>();
    /**
     * Ids already answered, so recordAnswer can tell a replacement from a first answer.
     */
    private List<String> answeredIds = new ArrayList<>();

    private List<QuestionInfo> questions;
    private Gson gson = new Gson();
    String questionnaireId;
    /**
     * One-based position of the question last returned; it is 0 before the first.
     */
    private int currentIndex;


    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public NpsInfo loadNpsInfo(String sn) {
        String questions = PreferenceUtil.getString3("NPS_SP_DATA_NPSID_33_" + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_QUESTIONNAIRE_QUESTIONS_DATA", "");
        Log.d(TAG, "getNpsQuestionnaireQuestions data: " + questions);

        if (TextUtils.isEmpty(questions)) {
            return null;
        }

        try {
            QuestionnaireQuestions questionnaireQuestions = gson.fromJson(questions, QuestionnaireQuestions.class);
            if (questionnaireQuestions != null
                    && questionnaireQuestions.getNpsContent() != null
                    && questionnaireQuestions.getNpsContent().getQuestions() != null
                    && questionnaireQuestions.getNpsContent().getQuestions().size() > 0) {

                questionnaireId = questionnaireQuestions.getId();
                this.questions = questionnaireQuestions.getNpsContent().getQuestions();
                return questionnaireQuestions.getNpsContent();
            }
        } catch (Exception e) {
            // malformed cached data is treated as no questionnaire
        }

        return null;
    }

    @Override
    public QuestionInfo nextQuestion(String currentQuestionId) {
        if (TextUtils.isEmpty(currentQuestionId)) {
            currentIndex++;
            return questions.get(currentIndex - 1);
        } else {
            for (int i = 0; i < questions.size(); i++) {
                QuestionInfo questionInfo = questions.get(i);
                if (TextUtils.equals(currentQuestionId, questionInfo.getId())) {
                    currentIndex = i + 1;
                    return questionInfo;
                }
            }
        }
        return null;
    }

    @Override
    public String getQuestionnaireId() {
        return questionnaireId;
    }


    @Override
    public void recordAnswer(String currentQuestionId, String selectRate, String qaContent) {
        Log.d(TAG, "answerQuestion questionId: " + currentQuestionId + "  answer: " + selectRate + "  feedback: " + qaContent);
        if (TextUtils.isEmpty(currentQuestionId) || TextUtils.isEmpty(selectRate)) {
            return;
        }

        // replace an earlier answer to the same question
        if (answeredIds.contains(currentQuestionId)) {
            for (NpsAnswer answer : answers) {
                if (TextUtils.equals(answer.getQuestionId(), currentQuestionId)) {
                    Log.d(TAG, "answerQuestion remove id: " + currentQuestionId);
                    // The break right after remove keeps the for-each loop from continuing over
                    // the modified list, which could throw ConcurrentModificationException.
                    answers.remove(answer);
                    break;
                }
            }
        } else {
            answeredIds.add(currentQuestionId);
        }

        // Feedback text selects the NpsAnswerFeedback form; without it a plain NpsAnswer is
        // stored.
        if (TextUtils.isEmpty(qaContent)) {
            NpsAnswer answer = new NpsAnswer(currentQuestionId, selectRate);
            answers.add(answer);
        } else {
            NpsAnswerFeedback answeredBean = new NpsAnswerFeedback(currentQuestionId, selectRate, qaContent);
            answers.add(answeredBean);
        }
    }

    @Override
    public int getQuestionCount() {
        if (questions != null) {
            return questions.size();
        }
        return 0;
    }

    @Override
    public Observable<String> createCommit(String deviceId, String npsStartTime, String type, String language) {
        String json = gson.toJson(answers);
        String npsId = PreferenceUtil.getString3("NPS_SP_DATA_NPSID_33_" + DeviceFeatureCompat.getDeviceNpsSpCacheName(), "NPS_INTERVAL_NPSID", "");
        Log.d(TAG, "commitNPS npsId: " + npsId + "   answers: " + json);
        return Observable.create(new NpsSubmitFetcher(this, deviceId, npsStartTime, npsId, type, language, json));
    }

}
