/*
 * Gson fills this object from the JSON config file. Fields without @SerializedName take the JSON
 * key spelled exactly like the field, and annotated fields take the key named in the annotation.
 * The getters and setters only read and write the public fields. toString prints most values but
 * leaves out appRootCAApi, signKeyId and signSuite.
 */
package com.velravik.sdk.config;

import com.google.gson.annotations.SerializedName;

/**
 * 解析Dns文件读取参数
 */
public class DanaConfigEntity {

    /**
     * Read from the key "isolation_code" as written; a key missing from the file leaves the field
     * null.
     */
    public String isolation_code;
    public String client_id;
    /**
     * A missing "client_type" key leaves this at 0.
     */
    public int client_type;
    public String app_key;
    /**
     * Hyphenated keys such as "app-http-dns" cannot be Java names, so the annotation maps each one
     * to an underscored field.
     */
    @SerializedName("app-http-dns")
    public String app_http_dns;
    @SerializedName("app-policy")
    public String app_policy;
    @SerializedName("app-api")
    public String app_api;
    @SerializedName("app-blob")
    public String app_blob;
    /**
     * DanaConfigManager returns this value for every language except "zh".
     */
    @SerializedName("app-http-dns-ip")
    public String app_http_dns_ip; // 国际版
    /**
     * DanaConfigManager returns this value only when the language passed is exactly "zh".
     */
    @SerializedName("app-http-dns-ip-zh-Hans-CN")
    public String app_http_dns_ip_zh_Hans_CN; // 国内版
    @SerializedName("app-face-api")
    public String app_face_api;
    /**
     * The JSON key is hyphenated, but the field is camelCase; it has no getter and is read
     * directly when EucAppConf is built.
     */
    @SerializedName("app-rootca-api")
    public String appRootCAApi;
    /**
     * signKeyId and signSuite also have no getters and are passed straight into EucAppConf.
     */
    @SerializedName("sign_key_id")
    public String signKeyId;
    @SerializedName("sign_suite")
    public String signSuite;
    /**
     * Two certificate digests are kept apart, one under the dev key and one under the prod key.
     */
    @SerializedName("app_cert_sha1_dev")
    public String app_cert_sha1_dev;
    @SerializedName("app_cert_sha1_prod")
    public String app_cert_sha1_prod;
    /**
     * Read from "cmp_code"; returned by DanaConfigManager.getCmpCode.
     */
    @SerializedName("cmp_code")
    public String cmp_code;
    public String getIsolation_code() {
        return isolation_code;
    }

    public void setIsolation_code(String isolation_code) {
        this.isolation_code = isolation_code;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public int getClient_type() {
        return client_type;
    }

    public void setClient_type(int client_type) {
        this.client_type = client_type;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getApp_http_dns() {
        return app_http_dns;
    }

    /**
     * DanaConfigManager uses this to replace the loaded value in memory.
     */
    public void setApp_http_dns(String app_http_dns) {
        this.app_http_dns = app_http_dns;
    }

    public String getApp_policy() {
        return app_policy;
    }

    public void setApp_policy(String app_policy) {
        this.app_policy = app_policy;
    }

    public String getApp_api() {
        return app_api;
    }

    public void setApp_api(String app_api) {
        this.app_api = app_api;
    }

    public String getApp_blob() {
        return app_blob;
    }

    public void setApp_blob(String app_blob) {
        this.app_blob = app_blob;
    }

    public String getApp_http_dns_ip() {
        return app_http_dns_ip;
    }

    public void setApp_http_dns_ip(String app_http_dns_ip) {
        this.app_http_dns_ip = app_http_dns_ip;
    }

    public String getApp_http_dns_ip_zh_Hans_CN() {
        return app_http_dns_ip_zh_Hans_CN;
    }

    public void setApp_http_dns_ip_zh_Hans_CN(String app_http_dns_ip_zh_Hans_CN) {
        this.app_http_dns_ip_zh_Hans_CN = app_http_dns_ip_zh_Hans_CN;
    }

    public String getApp_face_api() {
        return app_face_api;
    }

    public void setApp_face_api(String app_face_api) {
        this.app_face_api = app_face_api;
    }

    public String getApp_cert_sha1_dev() {
        return app_cert_sha1_dev;
    }

    public void setApp_cert_sha1_dev(String app_cert_sha1_dev) {
        this.app_cert_sha1_dev = app_cert_sha1_dev;
    }

    public String getApp_cert_sha1_prod() {
        return app_cert_sha1_prod;
    }

    public void setApp_cert_sha1_prod(String app_cert_sha1_prod) {
        this.app_cert_sha1_prod = app_cert_sha1_prod;
    }

    public String getCmp_code() {
        return cmp_code;
    }

    public void setCmp_code(String cmp_code) {
        this.cmp_code = cmp_code;
    }

    @Override
    public String toString() {
        // Any field that is null prints as the text null inside its quotes.
        return "DanaConfigEntity{" +
                "isolation_code='" + isolation_code + '\'' +
                ", client_id='" + client_id + '\'' +
                ", client_type=" + client_type +
                ", app_key='" + app_key + '\'' +
                ", app_http_dns='" + app_http_dns + '\'' +
                ", app_policy='" + app_policy + '\'' +
                ", app_api='" + app_api + '\'' +
                ", app_blob='" + app_blob + '\'' +
                ", app_http_dns_ip='" + app_http_dns_ip + '\'' +
                ", app_http_dns_ip_zh_Hans_CN='" + app_http_dns_ip_zh_Hans_CN + '\'' +
                ", app_face_api='" + app_face_api + '\'' +
                ", app_cert_sha1_dev='" + app_cert_sha1_dev + '\'' +
                ", app_cert_sha1_prod='" + app_cert_sha1_prod + '\'' +
                ", cmp_code='" + cmp_code + '\'' +
                '}';
    }
}
