/*
 * Creates firmware upgrades through the device manager and wraps each one in an Observable. The
 * upgrade then passes through UpgradeMapper, so subscribers receive either the upgrade with its
 * manager attached or an error.
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.constant.UpgradeType;
import com.velravik.sdk.device.upgrade.Upgrade;
import com.velravik.sdk.device.upgrade.UpgradeManger;

import rx.Observable;

class UpgradeManagerImpl implements UpgradeManger {
    DeviceManager deviceManager;

    public UpgradeManagerImpl(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public Observable<Upgrade> create(String toId, String key, UpgradeType type, final String mcuSoftwareVersion) {
        // The create call on the device manager runs as soon as create is called, not when the
        // Observable is subscribed, because Observable.just receives its result.
        return Observable.just(deviceManager.native_upgradeCreate(toId, key, type, mcuSoftwareVersion))
                .flatMap(new UpgradeMapper(this));
    }
}
