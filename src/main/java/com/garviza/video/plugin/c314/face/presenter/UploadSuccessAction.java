/*
 * Converts a successful upload result into a FaceUserModel and passes it to the presenter's view.
 */
package com.garviza.video.plugin.c314.face.presenter;

import com.garviza.video.plugin.c314.face.model.FaceUserModel;
import com.velravik.sdk.platform.result.v5.message.UploadUserFaceImgResult;

import rx.functions.Action1;

class UploadSuccessAction implements Action1<UploadUserFaceImgResult> {
    final FaceUploadPresenter presenter;

    UploadSuccessAction(FaceUploadPresenter faceUploadPresenter) {
        this.presenter = faceUploadPresenter;
    }

    public void call(UploadUserFaceImgResult result) {
        FaceUserModel faceUserModel = new FaceUserModel();
        // getMsgBody is called once for each field. The image id, user id, URL and name are
        // copied, while faceLocalPath is left unset.
        faceUserModel.setFace_image_id(result.getMsgBody().face_image_id);
        faceUserModel.setFace_user_id(result.getMsgBody().face_user_id);
        faceUserModel.setFace_url(result.getMsgBody().face_url);
        faceUserModel.setFace_user_name(result.getMsgBody().face_user_name);
        this.presenter.view.onUploaded(faceUserModel);
    }
}
