/*
 * Attaches the device manager to each created upgrade, then emits the upgrade if its error number
 * is 0. Otherwise it emits an error whose message is that number; for example, 5 becomes the
 * message "5".
 */
package com.velravik.sdk.device;

import com.velravik.sdk.device.upgrade.Upgrade;

import rx.functions.Func1;
import rx.Observable;

class UpgradeMapper implements Func1<Upgrade, Observable<Upgrade>> {
    final UpgradeManagerImpl manager;

    UpgradeMapper(UpgradeManagerImpl upgradeManager) {
        this.manager = upgradeManager;
    }

    @Override
    public Observable<Upgrade> call(Upgrade upgrade) {
        upgrade.setManager(manager.deviceManager);
        return upgrade.getErrorNo() == 0 ? Observable.just(upgrade) : Observable.error(new Throwable("" + upgrade.getErrorNo()));
    }
}
