/*
 * Mutable holder for a result made of an int code, a code_msg text and a nested BodyBean with
 * push_url and aes_key strings. Unlike the other beans here, neither class implements
 * Serializable.
 */
package com.velravik.libanalytics.http.bean;

public class ResultBean {

    private int code;
    private String code_msg;
    /**
     * Stays null until setBody is called, so callers reading push_url or aes_key must check
     * getBody first.
     */
    private BodyBean body;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCode_msg() {
        return code_msg;
    }

    public void setCode_msg(String code_msg) {
        this.code_msg = code_msg;
    }

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {

        private String push_url;
        private String aes_key;

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getAes_key() {
            return aes_key;
        }

        public void setAes_key(String aes_key) {
            this.aes_key = aes_key;
        }
    }
}
