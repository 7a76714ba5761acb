/*
 * Holds the device's current Wi-Fi state as a plain bean: network name, key, BSSID, encryption
 * type, link quality and RSSI. CmdRunner.newResponseFor can create it by reflection for a request
 * class named GetWifiRequest, because the class keeps the implicit no-argument constructor.
 */
package com.velravik.sdk.device.service.response;

import com.velravik.sdk.device.constant.WifiEncodeType;
import com.velravik.sdk.device.service.BaseCmdResponse;

public class GetWifiResponse extends BaseCmdResponse {

    String essid, auth_key, bssid;
    /**
     * enc_type stays null until set, and toString then prints it as "null".
     */
    WifiEncodeType enc_type;
    int quality, rssi;

    public String getAuth_key() {
        return auth_key;
    }

    public String getBssid() {
        return bssid;
    }

    public WifiEncodeType getEnc_type() {
        return enc_type;
    }

    public String getEssid() {
        return essid;
    }

    public int getQuality() {
        return quality;
    }

    public int getRssi() {
        return rssi;
    }

    public void setAuth_key(String auth_key) {
        this.auth_key = auth_key;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setEnc_type(WifiEncodeType enc_type) {
        this.enc_type = enc_type;
    }

    public void setEssid(String essid) {
        this.essid = essid;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    /**
     * The string includes auth_key as stored and leaves out the inherited code field.
     */
    @Override
    public String toString() {
        return "GetWifiResponse{" +
                "essid='" + essid + '\'' +
                ", auth_key='" + auth_key + '\'' +
                ", enc_type=" + enc_type +
                ", quality=" + quality +
                ", bssid='" + bssid + '\'' +
                ", rssi=" + rssi +
                '}';
    }
}
