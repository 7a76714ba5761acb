/*
 * Converts the two share flags of a permission result into booleans for the view. A value of 1
 * grants, 0 revokes, and any other value is logged as an error and counts as not granted. The two
 * flags are checked independently, and the view is called once after both.
 */
package com.garviza.video.plugin.c314.setting.sharepermission;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.device.PlugGetDeviceSharePermissionResult;

import rx.functions.Action1;

class GetSharePermissionSuccessCallback implements Action1<PlugGetDeviceSharePermissionResult> {
    final SharePermissionPresenter presenter;

    GetSharePermissionSuccessCallback(SharePermissionPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void call(PlugGetDeviceSharePermissionResult result) {
        // Both start false, so an unknown code reads as not granted; for example, a cloud flag of
        // 2 and a local flag of 1 give showSharePermission(true, false).
        boolean localGranted = false;
        boolean cloudGranted = false;

        if (result.getIs_share_cvr_msg() == 1) {
            Log.d(SharePermissionPresenter.LOG_TAG, "Cloud permission GRANTED");
            cloudGranted = true;
        } else if (result.getIs_share_cvr_msg() == 0) {
            Log.d(SharePermissionPresenter.LOG_TAG, "Cloud permission REVOKED");
        } else {
            Log.e(SharePermissionPresenter.LOG_TAG, "Unknown grant status (Is_share_cvr_msg == " + result.getIs_share_cvr_msg() + " )");
        }


        if (result.getIs_share_local_record() == 1) {
            Log.d(SharePermissionPresenter.LOG_TAG, "Local permission GRANTED");
            localGranted = true;
        } else if (result.getIs_share_local_record() == 0) {
            Log.d(SharePermissionPresenter.LOG_TAG, "Local permission REVOKED");
        } else {
            Log.e(SharePermissionPresenter.LOG_TAG, "Unknown grant status (Is_share_local_msg == " + result.getIs_share_local_record() + " )");
        }

        // Argument order is local first, then cloud.
        presenter.view.showSharePermission(localGranted, cloudGranted);
    }
}
