package com.velravik.sdk.device;

import com.velravik.sdk.device.upgrade.Upgrade;

import g.na;

/**
 * Supplies the upgrade for a device id.
 */
public interface UpgradeSource {

    na<Upgrade> getUpgrade(String devId);
}
