/*
 * Callback contract receiving five permission flags or the error that stopped loading.
 */
package com.garviza.video.plugin.sharedpermission;

public interface SharedPermissionView {
    void showPermissions(boolean hasCvr, boolean hasMsg, boolean hasTalk, boolean hasVideoCtrl, boolean hasLocal);

    void showError(Throwable e);
}
