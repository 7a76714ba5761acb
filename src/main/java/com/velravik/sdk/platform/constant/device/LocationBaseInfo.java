/*
 * Mutable holder of a location text and an IP address string, set through the setters or the
 * two-argument constructor.
 */
package com.velravik.sdk.platform.constant.device;

public class LocationBaseInfo {
    private String ipAddress;
    private String location;

    public LocationBaseInfo() {

    }

    /**
     * Argument order is location first, then IP address, the reverse of the field order.
     */
    public LocationBaseInfo(String location, String ipAddress) {
        this.location = location;
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLocation() {
        return location;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
