package com.garviza.video.plugin.c314.nps.beans;

import java.util.List;

/**
 * Content of one questionnaire: its title, the texts shown before and after it, and its questions.
 */
public class NpsInfo {
    private String title;
    private String startDesc;
    private String endDesc;
    private List<QuestionInfo> questions;

    public String getTitle() {
        return this.title;
    }

    public String getStartDesc() {
        return this.startDesc;
    }

    public String getEndDesc() {
        return this.endDesc;
    }

    public List<QuestionInfo> getQuestions() {
        return this.questions;
    }
}
