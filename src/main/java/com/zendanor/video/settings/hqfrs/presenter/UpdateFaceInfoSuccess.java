/*
 * After a rename succeeds, stores the new name in the static extras map of VelravikApplication
 * under the face id, replacing any earlier name there, and tells the view the new name.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import app.VelravikApplication;

import com.velravik.sdk.platform.result.v5.message.UpdateUserFaceInfoResult;

import rx.functions.Action1;

class UpdateFaceInfoSuccess implements Action1<UpdateUserFaceInfoResult> {
    final FaceUserPresenterImpl presenter;
    final String faceId;
    final String faceName;

    UpdateFaceInfoSuccess(FaceUserPresenterImpl presenter, String faceId, String faceName) {
        this.presenter = presenter;
        this.faceId = faceId;
        this.faceName = faceName;
    }

    @Override
    public void call(UpdateUserFaceInfoResult updateUserFaceInfoResult) {
        VelravikApplication.extras.put(faceId, faceName);
        presenter.view.onFaceUserUpdated(faceName);
    }
}
