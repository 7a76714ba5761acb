/*
 * Loads rom versions for a FirmwareVersionView. Both fetch methods send the same one-device rom
 * check, observed on the main thread. They differ only in their callbacks, which read the current
 * or the new version from the first result entry and push it to the view field.
 */
package com.garviza.video.plugin.c314.setting.firmware;

import com.velravik.sdk.Velravik;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class FirmwareVersionPresenter implements FirmwareVersionContract {
    FirmwareVersionView view;

    public FirmwareVersionPresenter(FirmwareVersionView view) {
        this.view = view;
    }

    @Override
    public void fetchCurrentVersion(String modelId) {
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add(modelId);
        Velravik.get()
                .getRomUpgradeCheckService()
                .getRomCheck(1, deviceIds, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CurrentVersionCallback(this),
                        new CurrentVersionErrorCallback(this));
    }

    @Override
    public void fetchNewVersion(String modelId) {
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add(modelId);
        Velravik.get()
                .getRomUpgradeCheckService()
                .getRomCheck(1, deviceIds, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LatestVersionCallback(this), new LatestVersionErrorCallback(this));
    }
}
