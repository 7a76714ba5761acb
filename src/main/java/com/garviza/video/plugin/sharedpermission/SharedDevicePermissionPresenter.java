/*
 * Fetches a device's shared permissions through an RxJava observable, switches delivery to the
 * Android main thread, and reduces the permission list to five booleans handed to the view. Both
 * load methods end in the same private reducer and differ only in where the list comes from. One
 * method takes the list straight from the observable. The other waits for the device-info service
 * call to emit, then reads the list from the device cache instead of from the emitted value.
 * Errors go to the view's showError.
 */
package com.garviza.video.plugin.sharedpermission;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.Velravik;
import com.velravik.sdk.platform.cache.DeviceCache;
import com.velravik.sdk.platform.result.v5.deviceinfo.GetSharedPermissionResult;
import com.velravik.sdk.sharepermission.DevSharePermission;
import com.velravik.sdk.sharepermission.DevicePermissionManager;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SharedDevicePermissionPresenter implements SharePermissionLoader {
    /**
     * Status an entry must carry for its flag to be set; any other status leaves the flag false.
     */
    private static final int SHARE_FLAG = 1;

    /**
     * Target for results and errors; callbacks reach it on the main thread because of observeOn.
     */
    final SharedPermissionView view;

    public SharedDevicePermissionPresenter(SharedPermissionView view) {
        this.view = view;
    }

    @Override
    public void loadOtherSharedPermissions(int forUserID, final String deviceID) {
        // The service takes a list of device IDs, so the single ID is wrapped in a one-element
        // list.
        List<String> deviceIds = new ArrayList<>();
        deviceIds.add(deviceID);
        Velravik.get().getDeviceInfoService().getOtherSharedToMeDevPermission(forUserID, deviceIds)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<GetSharedPermissionResult>() {
                    @Override
                    public void call(GetSharedPermissionResult getSharedPermissionResult) {
                        // The emitted result is not read here, so this depends on the device cache
                        // holding an entry for deviceID by the time the call emits.
                        List<DevSharePermission> sharePermissionList =
                                DeviceCache.getInstance().getDevice(deviceID).getGivenPermissions();
                        applyPermissions(sharePermissionList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Null check lets a presenter built with a null view drop the error
                        // instead of throwing.
                        if (view != null)
                            view.showError(throwable);
                    }
                });
    }

    /**
     * Scans every entry, and a flag becomes true if any entry with its value has status
     * SHARE_FLAG. Duplicates and order don't matter, and an empty list yields all false. Example:
     * entries (10004, 1) and (10006, 0) give hasMsg true and hasCvr false.
     */
    private void applyPermissions(List<DevSharePermission> sharePermissionList) {
        boolean hasMsg = false, hasCvr = false, hasTalk = false, hasVideoCtrl = false;
        boolean hasLocal = false;
        for (DevSharePermission permission : sharePermissionList) {
            if (permission.getPermissionValue() == 10004) {
                if (permission.getStatus() == SHARE_FLAG) {
                    hasMsg = true;
                }
            }
            if (permission.getPermissionValue() == 10006) {
                if (permission.getStatus() == SHARE_FLAG) {
                    hasCvr = true;
                }
            }
            if (permission.getPermissionValue() == 10002) {
                if (permission.getStatus() == SHARE_FLAG) {
                    hasTalk = true;
                }
            }
            if (permission.getPermissionValue() == 10003) {
                if (permission.getStatus() == SHARE_FLAG) {
                    hasVideoCtrl = true;
                }
            }
            if (permission.getPermissionValue() == 10007) {
                if (permission.getStatus() == SHARE_FLAG) {
                    hasLocal = true;
                }
            }

        }
        Log.i("SharedDevicePermissionPresenterImpl", "hasMsg: " + hasMsg + "   hasCvr: " + hasCvr + "   hasTalk: " + hasTalk + "   hasVideoCtrl: " + hasVideoCtrl + "   hasLocal: " + hasLocal);

        if (view != null) {
            // Arguments follow showPermissions' parameter order, with hasCvr first, not the order
            // the flags are declared above.
            view.showPermissions(hasCvr, hasMsg, hasTalk, hasVideoCtrl, hasLocal);
        }
    }

    @Override
    public void loadSharedToMePermissions(String deviceID) {
        // The manager emits the permission list itself, so no cache lookup is needed before
        // reducing it.
        DevicePermissionManager.getInstance().getSharedToMeDevPermission(deviceID)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<DevSharePermission>>() {
                    @Override
                    public void call(List<DevSharePermission> sharePermissionList) {
                        applyPermissions(sharePermissionList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.showError(throwable);
                    }
                });
    }
}
