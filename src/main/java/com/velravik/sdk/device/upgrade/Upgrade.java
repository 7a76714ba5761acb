/*
 * Wraps one firmware upgrade session whose work runs in native methods on DeviceManager. A
 * DeviceManager must be set through setDeviceManager or setManager before any other call, since
 * every action calls through it. start, pause, restore, cancel and confirmUpgrade turn the native
 * integer result into an Observable that emits this same Upgrade. destroy releases the native
 * side.
 */
package com.velravik.sdk.device.upgrade;

import com.velravik.sdk.device.DeviceManager;

import rx.Observable;
import rx.functions.Func1;

public class Upgrade {
    private DeviceManager deviceManager;
    private String deviceId;
    private int errorNo;
    private long upgradeTime;

    private Upgrade() {
    }

    public Observable<Upgrade> cancel() {
        // Observable.just takes a value that is already computed, so the native cancel runs as
        // soon as cancel() is invoked, even if nobody subscribes; pause, restore, confirmUpgrade
        // and start behave the same way.
        return applyResult(Observable.just(deviceManager.native_cancelUpgrade(0L)));
    }

    public Observable<Upgrade> confirmUpgrade() {
        // Unlike the other actions, this one passes this session object to the native confirm call
        // along with the 0L handle.
        return applyResult(Observable.just(deviceManager.native_confirmUpgrade(0L, this)));
    }

    public void destroy() {
        deviceManager.native_destroyUpgrade(0L);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getErrorNo() {
        return errorNo;
    }

    public long getUpgradeTime() {
        return upgradeTime;
    }

    public Observable<Upgrade> pause() {
        return applyResult(Observable.just(deviceManager.native_pauseUpgrade(0L)));
    }

    public Observable<Upgrade> restore() {
        return applyResult(Observable.just(deviceManager.native_restoreUpgrade(0L)));
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    public void setErrorNo(int errorNo) {
        this.errorNo = errorNo;
    }

    /**
     * setManager and setDeviceManager write the same field.
     */
    public void setManager(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    /**
     * The listeners are registered on DeviceManager and are not held by this object.
     */
    public void setOnProgressListener(OnProgressListener listener) {
        deviceManager.registerUpgradeProgressListener(listener);
    }

    public void setOnUpgradeFailedListener(OnUpgradeFailedListener listener) {
        deviceManager.registerUpgradeFailedListener(listener);
    }

    /**
     * start does not store the code in errorNo. Codes 0 and 9502 emit this session, and any other
     * code becomes an error whose message is the code as text; for example, 7 gives
     * Throwable("7").
     */
    public Observable<Upgrade> start() {
        return Observable.just(deviceManager.native_startUpgrade(0L))
                .flatMap(new Func1<Integer, Observable<Upgrade>>() {
                    @Override
                    public Observable<Upgrade> call(Integer result) {
                        if (result == 0 || result == 9502) {
                            return Observable.just(Upgrade.this);
                        }
                        return Observable.error(new Throwable("" + result));
                    }
                });
    }

    /**
     * Every code is stored in errorNo and this session is emitted, with no error signalled.
     * Callers of pause, restore, cancel and confirmUpgrade must read getErrorNo to tell success
     * from failure.
     */
    private Observable<Upgrade> applyResult(Observable<Integer> code) {
        return code.flatMap(new Func1<Integer, Observable<Upgrade>>() {
            @Override
            public Observable<Upgrade> call(Integer resultCode) {
                errorNo = resultCode;
                return Observable.just(Upgrade.this);
            }
        });
    }
}
