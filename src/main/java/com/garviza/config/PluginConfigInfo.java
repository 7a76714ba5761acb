/*
 * A plain holder of the plug-in's build values, filled through its setters and read through its
 * getters. Nothing is checked on the way in, so every field stays null until it is set, and the
 * version code is kept as text rather than as a number. The scope value can be read here but has
 * no setter.
 */
package com.garviza.config;

/**
 * The plug-in's build values: product series, version, ids and keys of the services it reports to.
 */
public class PluginConfigInfo {
    /**
     * The series name as text; the switch in PluginConfig compares names such as "hq8" or "gd01"
     * exactly, case included.
     */
    private String productSeries;
    /**
     * Kept as a String, so any numeric comparison has to parse it first.
     */
    private String versionCode;
    private String versionName;
    private String applicationId;
    private String clientId;
    private String peckerReportAppKey;
    private String dnsConfigFile;
    private String buglyId;
    private String hiLinkPluginAppID;
    private String pluginHmsScope;

    public String getProductSeries() {
        return productSeries;
    }

    public void setProductSeries(String productSeries) {
        this.productSeries = productSeries;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPeckerReportAppKey() {
        return peckerReportAppKey;
    }

    public void setPeckerReportAppKey(String peckerReportAppKey) {
        this.peckerReportAppKey = peckerReportAppKey;
    }

    public String getDnsConfigFile() {
        return dnsConfigFile;
    }

    public void setDnsConfigFile(String dnsConfigFile) {
        this.dnsConfigFile = dnsConfigFile;
    }

    public String getBuglyId() {
        return buglyId;
    }

    public void setBuglyId(String buglyId) {
        this.buglyId = buglyId;
    }

    public String getHiLinkPluginAppID() {
        return hiLinkPluginAppID;
    }

    public void setHiLinkPluginAppID(String hiLinkPluginAppID) {
        this.hiLinkPluginAppID = hiLinkPluginAppID;
    }

    /**
     * The scope of the account code asked from the host; null keeps the host link's default.
     */
    public String getPluginHmsScope() {
        return pluginHmsScope;
    }

    @Override
    public String toString() {
        // Only the first four fields go into the text, so the client id, the report keys and the
        // other ids never show up where this object is logged.
        return "PluginConfigInfo{productSeries=" + productSeries + ", versionCode=" + versionCode
                + ", versionName=" + versionName + ", applicationId=" + applicationId + "}";
    }
}
