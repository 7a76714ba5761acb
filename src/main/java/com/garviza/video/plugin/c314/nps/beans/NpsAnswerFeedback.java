/*
 * An answer that also carries the free text written in the feedback box, while the question id and
 * the answer go to the NpsAnswer constructor.
 */
package com.garviza.video.plugin.c314.nps.beans;

public class NpsAnswerFeedback extends NpsAnswer {
    private String feedback_and_suggestions;

    public NpsAnswerFeedback(String questionId, String answer, String feedback_and_suggestions) {
        super(questionId, answer);
        this.feedback_and_suggestions = feedback_and_suggestions;
    }

    public String getFeedback_and_suggestions() {
        return this.feedback_and_suggestions;
    }

    public void setFeedback_and_suggestions(String feedback_and_suggestions) {
        this.feedback_and_suggestions = feedback_and_suggestions;
    }
}
