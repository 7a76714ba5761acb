/*
 * Carries one access point's essid, encoding type, password and quality, with plain accessors;
 * instances order by quality so a sorted list puts the highest first, and toString leaves the
 * password out.
 */
package com.velravik.sdk.device.bean;

import com.velravik.sdk.device.constant.WifiEncodeType;

/**
 * AP Wi-Fi 信息类。
 */
public class ApWifiInfo implements Comparable<ApWifiInfo> {
    String essid;
    WifiEncodeType enc_type;
    String pwd;
    int quality;

    public WifiEncodeType getEnc_type() {
        return enc_type;
    }

    public String getEssid() {
        return essid;
    }

    public String getPwd() {
        return pwd;
    }

    public int getQuality() {
        return quality;
    }

    public void setEnc_type(WifiEncodeType enc_type) {
        this.enc_type = enc_type;
    }

    public void setEssid(String essid) {
        this.essid = essid;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    @Override
    public String toString() {
        return "ApWifiInfo{essid='" + essid + '\'' + ", enc_type=" + enc_type + ", quality=" + quality + '}';
    }

    /**
     * Orders by descending quality: 80 against 50 returns -1, so the 80 entry sorts first; equal
     * qualities return 0 whatever the essid.
     */
    @Override
    public int compareTo(ApWifiInfo another) {
        if(this.getQuality() > another.getQuality()){
            return -1;
        }else if(this.getQuality() == another.getQuality()){
            return 0;
        }else {
            return 1;
        }
    }
}
