/*
 * Holds one user a device is shared with: the user's ids, account, display name, photo path, share
 * time and a confirm flag, set through setters only.
 */
package com.velravik.sdk.platform.entity.deviceinfo;

public class SharedUserInfo {
    /**
     * An int flag rather than a boolean, so it stores whatever code the setter receives.
     */
    private int isConfirm;
    private String photoPath;
    private long shareTime;
    private String userAcc;
    private String userId;
    private String userLikeName;

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }

    public void setUserAcc(String userAcc) {
        this.userAcc = userAcc;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLikeName(String userLikeName) {
        this.userLikeName = userLikeName;
    }
}
