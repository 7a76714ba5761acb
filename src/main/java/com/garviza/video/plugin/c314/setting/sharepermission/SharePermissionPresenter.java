/*
 * Sends share-permission get and set calls to the platform device service and routes the results,
 * on the main thread, to a ShareSettingView through four callback classes. A set maps the boolean
 * to 1 or 0, gives the channel to its success callback and gives the requested flag to its error
 * callback.
 */
package com.garviza.video.plugin.c314.setting.sharepermission;

import androidx.annotation.NonNull;

import com.velravik.sdk.Velravik;

import rx.android.schedulers.AndroidSchedulers;

public class SharePermissionPresenter implements SharePermissionRequester {
    private static final int DISABLED_FLAG = 0;
    private static final int ENABLED_FLAG = 1;

    static final String LOG_TAG = "f";
    /**
     * Must be non-null, because every callback calls it directly.
     */
    ShareSettingView view;

    public SharePermissionPresenter(@NonNull ShareSettingView view) {
        this.view = view;
    }

    @Override
    public void setSharePermission(int type, @NonNull String deviceId, boolean grantPermission, int CH_NO) {
        Velravik.get().getPlatformDeviceService()
                .plugSetDeviceSharePermission(type, deviceId, (grantPermission ? ENABLED_FLAG : DISABLED_FLAG), CH_NO)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetSharePermissionSuccessCallback(this,CH_NO), new SetSharePermissionErrorCallback(this, grantPermission));
    }


    @Override
    public void getSharePermission(int type, @NonNull String deviceId) {
        Velravik.get().getPlatformDeviceService()
                .plugGetDeviceSharePermission(type, deviceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetSharePermissionSuccessCallback(this), new GetSharePermissionErrorCallback(this));
    }
}
