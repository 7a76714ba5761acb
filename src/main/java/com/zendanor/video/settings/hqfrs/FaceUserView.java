/*
 * Callbacks the face presenter uses to report results to the screen; the presenter invokes them on
 * the Android main thread once each service call completes.
 */
package com.zendanor.video.settings.hqfrs;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;
import com.zendanor.video.mvp.view.BaseView;

import java.util.List;

public interface FaceUserView extends BaseView {

    void onFaceUserAdded(String faceName);

    void onFaceUserUpdated(String faceName);

    void onFaceUserDeleted(int position);

    void onFaceImagesDeleted(List<String> faceUserIds);

    void onFRSStateChanged(String state);
    void showFaceUserList(List<UserFaceInfo> faceUserList);

    void showFRSState(int state);

    void showError(String errorMessage);
}
