/*
 * Listener receiving a permission request code and the permissions involved.
 */
package com.zendanor.video.callback;

public interface PermissionCallback {
    void onPermissionsResult(int requestCode, String[] permissions);
}
