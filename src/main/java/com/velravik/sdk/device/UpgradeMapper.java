package com.velravik.sdk.device;

import com.velravik.sdk.device.upgrade.Upgrade;

import g.d.A;
import g.na;

class UpgradeMapper implements A<Upgrade, na<Upgrade>> {
    final UpgradeManagerImpl manager;

    UpgradeMapper(UpgradeManagerImpl upgradeManager) {
        this.manager = upgradeManager;
    }

    @Override
    public na<Upgrade> call(Upgrade upgrade) {
        // Attaches the manager's DeviceManager. A nonzero errno becomes na.error with the number
        // as its message, for example "3".
        upgrade.setManager(manager.deviceManager);
        return upgrade.getErrorNo() == 0 ? na.just(upgrade) : na.error(new Throwable("" + upgrade.getErrorNo()));
    }
}
