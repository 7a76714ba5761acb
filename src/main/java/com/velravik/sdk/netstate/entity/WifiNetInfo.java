/*
 * Wi-Fi connection snapshot that adds DHCP data, link speed, signal quality and BSSID to the
 * inherited id; these values are set only through the nested Builder.
 */
package com.velravik.sdk.netstate.entity;

import android.net.DhcpInfo;

/**
 * Snapshot of the Wi-Fi connection.
 */
public class WifiNetInfo extends BaseNetInfo {

    private DhcpInfo dhcpInfo;
    private int linkSpeed;
    private int quality;
    private String bssid;

    public DhcpInfo getDhcpInfo() {
        return dhcpInfo;
    }

    public int getLinkSpeed() {
        return linkSpeed;
    }

    /**
     * The signal strength (RSSI).
     */
    public int getQuality() {
        return quality;
    }

    /**
     * The router's address.
     */
    public String getBssid() {
        return bssid;
    }

    /**
     * The builder has no type setter, so type stays null unless setType is called on the result.
     * build() returns the builder's one instance, so later builder calls still change it.
     */
    public static class Builder {
        private final WifiNetInfo info = new WifiNetInfo();

        public Builder setDhcpInfo(DhcpInfo dhcpInfo) {
            info.dhcpInfo = dhcpInfo;
            return this;
        }

        public Builder setSSid(String ssid) {
            info.ssid = ssid;
            return this;
        }

        public Builder setLinkSpeed(int linkSpeed) {
            info.linkSpeed = linkSpeed;
            return this;
        }

        public Builder setQuality(int quality) {
            info.quality = quality;
            return this;
        }

        public Builder setBssid(String bssid) {
            info.bssid = bssid;
            return this;
        }

        public WifiNetInfo build() {
            return info;
        }
    }
}
