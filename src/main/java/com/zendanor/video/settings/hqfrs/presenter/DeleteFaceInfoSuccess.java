package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.result.v5.message.DeleteUserFaceInfoResult;

import g.d.b_2;

/**
 * Returns the original adapter position, so the view removes that row without reloading the list.
 */
class DeleteFaceInfoSuccess implements b_2<DeleteUserFaceInfoResult> {

    final FaceUserPresenterImpl presenter;
    final int position;

    DeleteFaceInfoSuccess(FaceUserPresenterImpl presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void call(DeleteUserFaceInfoResult deleteUserFaceInfoResult) {
        presenter.view.onFaceUserDeleted(position);
    }
}
