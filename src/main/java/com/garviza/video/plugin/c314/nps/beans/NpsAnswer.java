package com.garviza.video.plugin.c314.nps.beans;

/**
 * One answer of a submitted questionnaire: the question id and the chosen answer.
 */
public class NpsAnswer {
    private String questionId;
    private String answer;

    public NpsAnswer(String questionId, String answer) {
        this.questionId = questionId;
        this.answer = answer;
    }

    public String getQuestionId() {
        return this.questionId;
    }
}
