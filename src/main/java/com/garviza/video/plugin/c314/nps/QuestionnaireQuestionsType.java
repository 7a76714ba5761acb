/*
 * Gson type token for an NpsResponse whose data is QuestionnaireQuestions, which lets
 * handleQuestionnaireResponse cast getResponseData to that bean.
 */
package com.garviza.video.plugin.c314.nps;

import com.garviza.video.plugin.c314.nps.beans.NpsResponse;
import com.garviza.video.plugin.c314.nps.beans.QuestionnaireQuestions;
import com.google.gson.reflect.TypeToken;

class QuestionnaireQuestionsType extends TypeToken<NpsResponse<QuestionnaireQuestions>> {
    final NpsCheckPresenterImpl presenter;

    QuestionnaireQuestionsType(NpsCheckPresenterImpl presenter) {
        this.presenter = presenter;
    }
}
