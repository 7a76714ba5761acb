/*
 * Holds the identifying and descriptive strings of one IR device record, with a plain getter and
 * setter per field and no validation, so every field may be null until set.
 */
package com.garviza.video.plugin.huawei.ir;

/**
 * Info of Huawei IR pro.
 */
public class HuaweiIRBean {
    /**
     * Fields are package-private, so classes in this package can write them directly without going
     * through the setters.
     */
    String velravikUid;
    String hwUid;
    String prodId;
    String devName;
    String devLocation;
    String devSn;

    public String getVelravikUid() {
        return velravikUid;
    }

    public String getDevLocation() {
        return devLocation;
    }

    public String getDevName() {
        return devName;
    }

    public String getDevSn() {
        return devSn;
    }

    public String getHwUid() {
        return hwUid;
    }

    public String getProdId() {
        return prodId;
    }

    @Override
    public String toString() {
        // The labels read velravik_uid and hw_uid, not the field names, so log searches must use
        // these spellings.
        return "HuaweiIRBean{" +
                "velravik_uid='" + velravikUid + '\'' +
                ", hw_uid='" + hwUid + '\'' +
                ", prodId='" + prodId + '\'' +
                ", devName='" + devName + '\'' +
                ", devLocation='" + devLocation + '\'' +
                ", devSn='" + devSn + '\'' +
                '}';
    }

    public void setVelravikUid(String velravikUid) {
        this.velravikUid = velravikUid;
    }

    public void setDevLocation(String devLocation) {
        this.devLocation = devLocation;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public void setDevSn(String devSn) {
        this.devSn = devSn;
    }

    public void setHwUid(String hwUid) {
        this.hwUid = hwUid;
    }

    public void setProdId(String prodId) {
        this.prodId = prodId;
    }
}
