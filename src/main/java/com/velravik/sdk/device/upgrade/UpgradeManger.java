/*
 * Declares the single entry point that creates an upgrade session for a device from an upgrade
 * URL, a type and a firmware path, delivered as an Observable.
 */
package com.velravik.sdk.device.upgrade;

import com.velravik.sdk.device.constant.UpgradeType;

import rx.Observable;

public interface UpgradeManger {
    Observable<Upgrade> create(String uid, String upgradeUrl, UpgradeType upgradeType, String firmwarePath);
}
