/*
 * On success, tells the view to drop the row at the adapter position recorded when the user swiped
 * it; the result body is not read.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.result.v5.message.DeleteUserFaceInfoResult;

import rx.functions.Action1;

class DeleteFaceInfoSuccess implements Action1<DeleteUserFaceInfoResult> {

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
