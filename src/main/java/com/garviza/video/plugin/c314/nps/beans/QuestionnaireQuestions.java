/*
 * Wraps a survey payload: its id, its NpsInfo content, a first time kept as text and a query
 * count. firstTime is a String while NpsInterval.getBatchInterval takes a long, so it must be
 * parsed to a number before being passed there.
 */
package com.garviza.video.plugin.c314.nps.beans;

public class QuestionnaireQuestions {
    private String firstTime;
    private String id;
    private NpsInfo npsContent;
    private int queryTimes;

    public String getFirstTime() {
        return this.firstTime;
    }

    public String getId() {
        return this.id;
    }

    public NpsInfo getNpsContent() {
        return this.npsContent;
    }

    public int getQueryTimes() {
        return this.queryTimes;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNpsContent(NpsInfo npsContent) {
        this.npsContent = npsContent;
    }

    public void setQueryTimes(int queryTimes) {
        this.queryTimes = queryTimes;
    }
}
