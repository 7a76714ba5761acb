/*
 * Screen side of the share-permission calls: shows fetched grants and reports a set's success by
 * channel or its failure by the requested value.
 */
package com.garviza.video.plugin.c314.setting.sharepermission;

public interface ShareSettingView {

    void showSharePermission(boolean localGranted, boolean cloudGranted);

    void onSetSharePermissionFailed(boolean grantPermission);

    void onSetSharePermissionSuccess(int channel);

    void onGetSharePermissionFailed();
}
