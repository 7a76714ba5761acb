/*
 * Requests share permissions for one device, wrapped in a single-element list, using the request
 * id the caller supplies. SharePermissionSuccessAction and SharePermissionErrorAction handle the
 * answer on the main thread and report to the SharePermissionView.
 */
package com.garviza.video.plugin.c314.cloudsd.presenter;

import com.velravik.sdk.Velravik;
import com.garviza.video.plugin.c314.cloudsd.view.SharePermissionView;

import java.util.ArrayList;
import java.util.List;

public class SharePermissionPresenter {
    private static final int REQUEST_TYPE = 1;
    private static final String TAG = "PluginSharePresenter";
    SharePermissionView view;
    public SharePermissionPresenter(SharePermissionView view) {
        this.view = view;
    }

    public void loadSharePermission(int reqId, String deviceId) {
        List<String> deviceIdList = new ArrayList<>();
        deviceIdList.add(deviceId);
        Velravik.get().getDeviceInfoService()
                .getOtherSharedToMeDevPermission(reqId, deviceIdList)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SharePermissionSuccessAction(this, deviceId), new SharePermissionErrorAction(this));
    }

}
