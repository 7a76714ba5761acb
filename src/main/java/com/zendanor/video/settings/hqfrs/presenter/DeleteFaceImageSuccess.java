/*
 * On success, hands the view the same id list that was sent for deletion; the result body itself
 * is not read.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.result.v5.message.DeleteUserFaceImageResult;

import java.util.List;

import rx.functions.Action1;

class DeleteFaceImageSuccess implements Action1<DeleteUserFaceImageResult> {
    final FaceUserPresenterImpl presenter;
    /**
     * Raw List, hence the unchecked suppression when it reaches the List<String> parameter of the
     * view.
     */
    final List faceIds;

    DeleteFaceImageSuccess(FaceUserPresenterImpl presenter, List faceIds) {
        this.presenter = presenter;
        this.faceIds = faceIds;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(DeleteUserFaceImageResult deleteUserFaceImageResult) {
        presenter.view.onFaceImagesDeleted(faceIds);
    }
}
