package com.velravik.sdk.romupgrade;

import java.io.Serializable;

/**
 * Firmware state of one device as the firmware check reports it: the running version, the newest
 * one and whether an upgrade is offered.
 */
public class RomCheckEntity implements Serializable {
    public String deviceId;
    public String deviceRomCurVer;
    public String deviceRomNewVer;
    public boolean hasNewVersion;
    public String upgradeDescription;

    public RomCheckEntity() {
    }

    public RomCheckEntity(String deviceId, String deviceRomCurVer, String deviceRomNewVer, String upgradeDescription) {
        this.deviceId = deviceId;
        this.deviceRomCurVer = deviceRomCurVer;
        this.deviceRomNewVer = deviceRomNewVer;
        this.upgradeDescription = upgradeDescription;
        this.hasNewVersion = deviceRomNewVer != null && !deviceRomNewVer.isEmpty() && !deviceRomNewVer.equals(deviceRomCurVer);
    }

    @Override
    public String toString() {
        return "RomCheckEntity{deviceId=" + deviceId + ", cur=" + deviceRomCurVer + ", new=" + deviceRomNewVer + "}";
    }
}
