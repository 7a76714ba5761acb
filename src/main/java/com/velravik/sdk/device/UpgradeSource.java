/*
 * Supplies an Observable of the upgrade for a given device id.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.upgrade.Upgrade;

import rx.Observable;

public interface UpgradeSource {

    Observable<Upgrade> getUpgrade(String devId);
}
