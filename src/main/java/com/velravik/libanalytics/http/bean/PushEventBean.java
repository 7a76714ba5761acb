/*
 * Flat, mutable Serializable record that holds in one object the cmd, request_id, pecker_start,
 * pecker_end and pecker_type values that PeckerGetPushUrlBean splits between itself and its nested
 * body, plus a file path, a push URL and a secret key. Setters store values without checks, and an
 * unset long or int field reads back as 0.
 */
package com.velravik.libanalytics.http.bean;

import java.io.Serializable;

public class PushEventBean implements Serializable {

    /**
     * No serialVersionUID is declared, so adding, removing or retyping any field changes the
     * computed one and stops older serialized instances from being read back.
     */
    private String cmd;
    private long pecker_end;
    private long pecker_start;
    private String pecker_type;
    private String filePath;
    private int request_id;
    private String pushUrl;
    private String secretKey;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public long getPecker_end() {
        return pecker_end;
    }

    public void setPecker_end(long pecker_end) {
        this.pecker_end = pecker_end;
    }

    public long getPecker_start() {
        return pecker_start;
    }

    public void setPecker_start(long pecker_start) {
        this.pecker_start = pecker_start;
    }

    public String getPecker_type() {
        return pecker_type;
    }

    public void setPecker_type(String pecker_type) {
        this.pecker_type = pecker_type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getRequest_id() {
        return request_id;
    }

    public void setRequest_id(int request_id) {
        this.request_id = request_id;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
