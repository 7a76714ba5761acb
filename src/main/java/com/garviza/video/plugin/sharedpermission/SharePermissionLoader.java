/*
 * Contract for loading a device's shared permissions by device ID.
 */
package com.garviza.video.plugin.sharedpermission;

public interface SharePermissionLoader {
    void loadSharedToMePermissions(String deviceId);

    void loadOtherSharedPermissions(int permissionType, String deviceId);
}
