/*
 * Holds one selectable answer of a survey question: its name, a remark shown after the name, the
 * id of the question to go to next, whether choosing it asks for written feedback, and whether it
 * is checked. The adapter and listeners flip the check flag as taps arrive.
 */
package com.garviza.video.plugin.c314.nps.beans;

public class NpsOption {
    private boolean feedback_flag;
    private boolean isCheck;
    private String name;
    /**
     * nextID and remark start as empty strings, not null.
     */
    private String nextID = "";
    private String remark = "";

    public Boolean getFeedback_flag() {
        return Boolean.valueOf(this.feedback_flag);
    }

    public String getName() {
        return this.name;
    }

    public String getNextID() {
        return this.nextID;
    }

    public String getRemark() {
        return this.remark;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public boolean isFeedback_flag() {
        return this.feedback_flag;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setFeedback_flag(boolean feedback_flag) {
        this.feedback_flag = feedback_flag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextID(String nextID) {
        this.nextID = nextID;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
