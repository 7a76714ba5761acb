/*
 * Holds a token tied to one message: device id, message time, offset and lengths, record type, a
 * URL prefix and suffix with their SignInfo list, and a second prefix, suffix and SignInfo list
 * for the att_ entries. Fields are package-private and, apart from offset, have no setters, so
 * same-package code or reflection fills them.
 */
package com.velravik.sdk.platform.entity.cloud;

import java.util.List;

public class MsgSecurityToken {


    String device_id;
    long msg_time;
    int offset;
    long time_len;
    long playable_time_len;
    int record_type;

    String url_prefix;
    String url_suffix;

    String att_url_prefix;
    String att_url_suffix;

    List<SignInfo> sign_info;

    List<SignInfo> att_info;

    public List<SignInfo> getAtt_info() {
        return att_info;
    }

    public String getAtt_url_prefix() {
        return att_url_prefix;
    }

    public String getAtt_url_suffix() {
        return att_url_suffix;
    }

    public String getDevice_id() {
        return device_id;
    }

    public long getMsg_time() {
        return msg_time;
    }

    public int getOffset() {
        return offset;
    }

    public long getPlayable_time_len() {
        return playable_time_len;
    }

    public int getRecord_type() {
        return record_type;
    }

    public List<SignInfo> getSign_info() {
        return sign_info;
    }

    public long getTime_len() {
        return time_len;
    }

    public String getUrl_prefix() {
        return url_prefix;
    }

    public String getUrl_suffix() {
        return url_suffix;
    }

    /**
     * The only mutator, so offset can be changed after the token is filled while every other field
     * stays as received.
     */
    public void setOffset(int offset) {
        this.offset = offset;
    }
}
