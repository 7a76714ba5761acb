/*
 * Holds the app's client id, key and signing identifiers together with four service endpoints,
 * each kept twice: as given and as a resolved IP address. The constructor fills both forms at
 * once, turning null strings into empty ones and resolving each endpoint through InetAddress.
 * After that every field is a plain value with a getter and setter, and no setter resolves
 * anything, so a domain and its IP change independently.
 */
package com.velravik.sdk.device.bean;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class EucAppConf {

    private static final String TAG = "EucAppConf";
    String clientId;//客户端ID 
    int clientType = 1;// 客户端类型
    String appKey;//credential
    String signKeyId;// 签名key的ID
    String signSuite;// 签名用的套件

    String appRootCAApiDomain;// Root CA Url
    /**
     * Each *Ip field holds the address the constructor resolved from the matching *Domain value.
     */
    String appRootCAApiIp;
    String appPeckerReportDomain;
    String appPeckerReportIp;
    String cloudServiceDomain;
    String cloudServiceIp;

    String appApiDomain;
    String appApiIp;

    /**
     * Each parameter named *Ip is stored unchanged in the matching *Domain field and resolved into
     * the *Ip field; the endpoint arguments are all Strings, so swapping two of them still
     * compiles.
     */
    public EucAppConf(String clientId, int clientType, String appKey, String signKeyId, String signSuite,
                      String appRootCAApiIp, String appPeckerReportIp, String cloudServiceIp,
                      String appApiIp) {
        this.clientId = (clientId == null) ? "" : clientId;
        this.clientType = clientType;
        this.appKey = (appKey == null) ? "" : appKey;
        this.signKeyId = (signKeyId == null) ? "" : signKeyId;
        this.signSuite = (signSuite == null) ? "" : signSuite;

        // Domain fields take the caller's text before any resolution, so they keep a host name
        // even after the IP field gets the numeric form.
        this.appRootCAApiDomain = (appRootCAApiIp == null) ? "" : appRootCAApiIp;
        this.appPeckerReportDomain = (appPeckerReportIp == null) ? "" : appPeckerReportIp;
        this.cloudServiceDomain = (cloudServiceIp == null) ? "" : cloudServiceIp;
        this.appApiDomain = (appApiIp == null) ? "" : appApiIp;

        try {
            this.appRootCAApiIp = InetAddress.getByName(appRootCAApiIp).getHostAddress();
        } catch (UnknownHostException e) {
            // When the name cannot be resolved, the IP field falls back to the text given, so it
            // may hold a host name rather than an address; the same holds for the three blocks
            // below.
            this.appRootCAApiIp = appRootCAApiIp;
        }
        try {
            this.appPeckerReportIp = InetAddress.getByName(appPeckerReportIp).getHostAddress();
        } catch (UnknownHostException e) {
            this.appPeckerReportIp = appPeckerReportIp;
        }
        try {
            this.cloudServiceIp = InetAddress.getByName(cloudServiceIp).getHostAddress();
        } catch (UnknownHostException e) {
            this.cloudServiceIp = cloudServiceIp;
        }
        try {
            this.appApiIp = InetAddress.getByName(appApiIp).getHostAddress();
        } catch (UnknownHostException e) {
            this.appApiIp = appApiIp;
        }
    }

    public String getAppApiDomain() {
        return appApiDomain;
    }

    public String getAppApiIp() {
        return appApiIp;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppPeckerReportDomain() {
        return appPeckerReportDomain;
    }

    public String getAppPeckerReportIp() {
        return appPeckerReportIp;
    }

    public String getAppRootCAApiDomain() {
        return appRootCAApiDomain;
    }

    public String getAppRootCAApiIp() {
        return appRootCAApiIp;
    }

    public String getClientId() {
        return clientId;
    }

    public int getClientType() {
        return clientType;
    }

    public String getCloudServiceDomain() {
        return cloudServiceDomain;
    }

    public String getCloudServiceIp() {
        return cloudServiceIp;
    }

    public String getSignKeyId() {
        return signKeyId;
    }

    public String getSignSuite() {
        return signSuite;
    }

    /**
     * Sets only the domain; appApiIp keeps whatever value it had.
     */
    public void setAppApiDomain(String appApiDomain) {
        this.appApiDomain = appApiDomain;
    }

    public void setAppApiIp(String appApiIp) {
        this.appApiIp = appApiIp;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setAppPeckerReportDomain(String appPeckerReportDomain) {
        this.appPeckerReportDomain = appPeckerReportDomain;
    }

    public void setAppPeckerReportIp(String appPeckerReportIp) {
        this.appPeckerReportIp = appPeckerReportIp;
    }

    public void setAppRootCAApiDomain(String appRootCAApiDomain) {
        this.appRootCAApiDomain = appRootCAApiDomain;
    }

    public void setAppRootCAApiIp(String appRootCAApiIp) {
        this.appRootCAApiIp = appRootCAApiIp;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCloudServiceDomain(String cloudServiceDomain) {
        this.cloudServiceDomain = cloudServiceDomain;
    }

    public void setCloudServiceIp(String cloudServiceIp) {
        this.cloudServiceIp = cloudServiceIp;
    }

    public void setSignKeyId(String signKeyId) {
        this.signKeyId = signKeyId;
    }

    public void setSignSuite(String signSuite) {
        this.signSuite = signSuite;
    }

    @Override
    public String toString() {
        return "EucAppConf{" +
                "clientId='" + clientId + '\'' +
                ", clientType=" + clientType +
                ", appKey='" + appKey + '\'' +
                ", signKeyId='" + signKeyId + '\'' +
                ", signSuite='" + signSuite + '\'' +
                ", appRootCAApiDomain='" + appRootCAApiDomain + '\'' +
                ", appRootCAApiIp='" + appRootCAApiIp + '\'' +
                ", appPeckerReportDomain='" + appPeckerReportDomain + '\'' +
                ", appPeckerReportIp='" + appPeckerReportIp + '\'' +
                ", cloudServiceDomain='" + cloudServiceDomain + '\'' +
                ", cloudServiceIp='" + cloudServiceIp + '\'' +
                ", appApiDomain='" + appApiDomain + '\'' +
                ", appApiIp='" + appApiIp + '\'' +
                '}';
    }

}
