/*
 * On a successful add, records the new name in the static extras map of VelravikApplication under
 * the id it was given, then tells the view which name was added.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import app.VelravikApplication;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.message.AddUserFaceResult;

import rx.functions.Action1;

class AddFaceUserSuccess implements Action1<AddUserFaceResult> {

    final FaceUserPresenterImpl presenter;
    final String faceId;
    final String faceName;

    AddFaceUserSuccess(FaceUserPresenterImpl presenter, String faceId, String faceName) {
        this.presenter = presenter;
        this.faceId = faceId;
        this.faceName = faceName;
    }

    @Override
    public void call(AddUserFaceResult addUserFaceResult) {
        Log.d("HQFRSPresenterImpl", "HQfrsAddFaceUsers, success");
        // The key is the shortDeviceId handed to addFaceUser, so a later add under that key
        // overwrites the earlier name.
        VelravikApplication.extras.put(faceId, faceName);
        presenter.view.onFaceUserAdded(faceName);
    }
}
