/*
 * Callbacks through which a rename reports success with the new name, failure with a message, or
 * an authorization failure.
 */
package com.zendanor.video.settings.rename;

public interface RenameView {

    void onRenameSuccess(String newName);

    void onRenameFailed(String errMsg);

    void onAuthFailed();
}
