/*
 * Describes one survey question: its text, subtitle, picture, type, options, required flag and the
 * id of the question that follows. The four TYPE_ constants hold type texts, and the required flag
 * is kept as text and read through isRequired.
 */
package com.garviza.video.plugin.c314.nps.beans;

import android.text.TextUtils;

import java.util.List;

public class QuestionInfo {
    public static final String TYPE_ESSAY = "essay";
    public static final String TYPE_MULTIOPTION = "multioption";
    public static final String TYPE_OPTION = "option";
    public static final String TYPE_STAR = "star";
    private String group;
    private String id;
    private List<NpsOption> options;
    private String pictureUrl;
    /**
     * Starts as an empty string, not null.
     */
    private String qNextId = "";
    private String question;
    private String random;
    /**
     * Kept as text, and isRequired interprets it.
     */
    private String required;
    private String subTitle;
    private String type;

    public String getGroup() {
        return this.group;
    }

    public String getId() {
        return this.id;
    }

    public List<NpsOption> getOptions() {
        return this.options;
    }

    public String getPictureUrl() {
        return this.pictureUrl;
    }

    public String getQuestion() {
        return this.question;
    }

    public String getSubTitle() {
        return this.subTitle;
    }

    public String getType() {
        return this.type;
    }

    public String getqNextId() {
        return this.qNextId;
    }

    /**
     * Required unless the text says otherwise. Null or empty counts as required, and so does
     * "true". Any other text, even "TRUE", counts as optional because the comparison is
     * case-sensitive.
     */
    public boolean isRequired() {
        return TextUtils.isEmpty(this.required) || TextUtils.equals("true", this.required);
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOptions(List<NpsOption> options) {
        this.options = options;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setRequired(String required) {
        this.required = required;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setqNextId(String qNextId) {
        this.qNextId = qNextId;
    }
}
