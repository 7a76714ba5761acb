/*
 * Operations the face settings screen requests; each starts an asynchronous call whose outcome
 * comes back through FaceUserView, not through a return value.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.entity.v5.UserFaceInfo;

import java.util.List;

public interface FaceUserPresenter {

    void addFaceUser(String shortDeviceId, String filePath, String faceName);

    void updateFaceUser(String faceUserId, String faceName);

    void queryFaceUserInfos(List<String> faceUserId);

    void deleteFaceUser(UserFaceInfo faceUserInfo, int position);

    void getFaceUserList();

    void setFRSState(String faceUserId, int state);

    void getFRSState(String faceUserId);
}
