/*
 * Mutable holder pairing a push message type with a face record, a text and an integer type, all
 * filled through setters. The fields are independent: nothing here keeps type and msgType
 * consistent with each other. They stay null or 0 until set.
 */
package com.garviza.video.plugin.c314.cloudsd.model;

import com.velravik.sdk.platform.constant.v3.message.PushMsgType;
import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

public class PushFaceInfo {
    private PushMsgType msgType;
    private UserFaceInfo faceInfo;
    private String text;
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public PushMsgType getMsgType() {
        return msgType;
    }

    public int getType() {
        return type;
    }

    public UserFaceInfo getFaceInfo() {
        return faceInfo;
    }

    public void setMsgType(PushMsgType msgType) {
        this.msgType = msgType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFaceInfo(UserFaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }
}
