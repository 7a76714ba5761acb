/*
 * Holds a cloud token for one device channel: identity (device_id, chan_no), timing and counting
 * fields (cur_time, offset, time_len, num), a URL prefix and suffix, and a list of SignInfo
 * entries. Its fields are package-private and have no setters, so only same-package code or
 * reflection can fill them; the class itself only exposes and prints them.
 */
package com.velravik.sdk.platform.entity.cloud;

import java.util.List;

public class CloudSecurityToken {

    String device_id;
    int chan_no;
    long cur_time;
    int num;
    int offset;
    long time_len;

    String url_prefix;
    String url_suffix;

    /**
     * The getter returns this list itself rather than a copy, so callers share it; it stays null
     * if it is never filled.
     */
    List<SignInfo> sign_info;


    public int getChan_no() {
        return chan_no;
    }

    public long getCur_time() {
        return cur_time;
    }

    public String getDevice_id() {
        return device_id;
    }

    public int getNum() {
        return num;
    }

    public int getOffset() {
        return offset;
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

    @Override
    public String toString() {
        return "CloudSecurityToken{" +
                "device_id='" + device_id + '\'' +
                ", chan_no=" + chan_no +
                ", cur_time=" + cur_time +
                ", num=" + num +
                ", offset=" + offset +
                ", time_len=" + time_len +
                ", url_prefix='" + url_prefix + '\'' +
                ", url_suffix='" + url_suffix + '\'' +
                ", sign_info=" + sign_info +
                '}';
    }
}
