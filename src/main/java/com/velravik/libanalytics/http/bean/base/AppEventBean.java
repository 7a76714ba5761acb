/*
 * Mutable Serializable base record of app, network, terminal and error fields for one event, with
 * a getter and setter per field and no other logic. VideoEventBean inherits all of it, so adding
 * or renaming a field here also changes every VideoEventBean instance and its default Java
 * serialized form. Setters store values unchecked, and numeric fields start at 0 and strings at
 * null until set.
 */
package com.velravik.libanalytics.http.bean.base;

import java.io.Serializable;

public class AppEventBean implements Serializable {

    /**
     * This is an int, so an unset result reads as 0, and nothing here separates that from a result
     * explicitly set to 0.
     */
    private int action_result;
    private String action_type;
    private String app_id;
    private int app_type;
    private String app_ver;
    private String app_ver_id;
    /**
     * cmd is declared here and separately in PushEventBean and PeckerGetPushUrlBean; the classes
     * share no supertype for it, so setting one does not affect the others.
     */
    private String cmd;
    private String company_code;
    private String detail;
    private String domain;
    /**
     * err_code and err_type are independent fields. Setting one neither sets nor clears the other,
     * and nothing keeps them consistent.
     */
    private int err_code;
    private String err_type;
    /**
     * Held as a long, which is wide enough for millisecond epoch counts that would overflow an
     * int. The setter applies no conversion, so the unit is whatever the caller passes.
     */
    private long event_timestamp;
    private String net_operator;
    private String net_type;
    private String package_name;
    private String pecker_action;
    private String pecker_category;
    /**
     * Declared as an int here, while PeckerGetPushUrlBean.BodyBean and PushEventBean keep
     * pecker_type as a String, so values moved between them need an explicit conversion.
     */
    private int pecker_type;
    /**
     * Stored exactly as given with no range check, so a negative or out-of-range reading passes
     * through unchanged.
     */
    private int signal_intensity;
    private String terminal_band;
    private String terminal_id;
    /**
     * A plain string whose address format is not checked on set.
     */
    private String terminal_ip;
    private String terminal_model;
    /**
     * terminal_os_bit and terminal_os_type are ints with no defined set of values in this class,
     * so any int is accepted.
     */
    private int terminal_os_bit;
    private int terminal_os_type;
    private String terminal_os_ver;
    /**
     * ver is separate from app_ver and app_ver_id, and the three are set independently.
     */
    private String ver;

    public int getAction_result() {
        return action_result;
    }

    public void setAction_result(int action_result) {
        this.action_result = action_result;
    }

    public String getAction_type() {
        return action_type;
    }

    public void setAction_type(String action_type) {
        this.action_type = action_type;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public int getApp_type() {
        return app_type;
    }

    public void setApp_type(int app_type) {
        this.app_type = app_type;
    }

    public String getApp_ver() {
        return app_ver;
    }

    public void setApp_ver(String app_ver) {
        this.app_ver = app_ver;
    }

    public String getApp_ver_id() {
        return app_ver_id;
    }

    public void setApp_ver_id(String app_ver_id) {
        this.app_ver_id = app_ver_id;
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getCompany_code() {
        return company_code;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public String getErr_type() {
        return err_type;
    }

    public void setErr_type(String err_type) {
        this.err_type = err_type;
    }

    public long getEvent_timestamp() {
        return event_timestamp;
    }

    public void setEvent_timestamp(long event_timestamp) {
        this.event_timestamp = event_timestamp;
    }

    public String getNet_operator() {
        return net_operator;
    }

    public void setNet_operator(String net_operator) {
        this.net_operator = net_operator;
    }

    public String getNet_type() {
        return net_type;
    }

    public void setNet_type(String net_type) {
        this.net_type = net_type;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPecker_action() {
        return pecker_action;
    }

    public void setPecker_action(String pecker_action) {
        this.pecker_action = pecker_action;
    }

    public String getPecker_category() {
        return pecker_category;
    }

    public void setPecker_category(String pecker_category) {
        this.pecker_category = pecker_category;
    }

    public int getPecker_type() {
        return pecker_type;
    }

    /**
     * Like every setter here, this one only assigns the field, with no validation or change
     * notification.
     */
    public void setPecker_type(int pecker_type) {
        this.pecker_type = pecker_type;
    }

    public int getSignal_intensity() {
        return signal_intensity;
    }

    public void setSignal_intensity(int signal_intensity) {
        this.signal_intensity = signal_intensity;
    }

    public String getTerminal_band() {
        return terminal_band;
    }

    public void setTerminal_band(String terminal_band) {
        this.terminal_band = terminal_band;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getTerminal_ip() {
        return terminal_ip;
    }

    public void setTerminal_ip(String terminal_ip) {
        this.terminal_ip = terminal_ip;
    }

    public String getTerminal_model() {
        return terminal_model;
    }

    public void setTerminal_model(String terminal_model) {
        this.terminal_model = terminal_model;
    }

    public int getTerminal_os_bit() {
        return terminal_os_bit;
    }

    public void setTerminal_os_bit(int terminal_os_bit) {
        this.terminal_os_bit = terminal_os_bit;
    }

    public int getTerminal_os_type() {
        return terminal_os_type;
    }

    public void setTerminal_os_type(int terminal_os_type) {
        this.terminal_os_type = terminal_os_type;
    }

    public String getTerminal_os_ver() {
        return terminal_os_ver;
    }

    public void setTerminal_os_ver(String terminal_os_ver) {
        this.terminal_os_ver = terminal_os_ver;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }
}
