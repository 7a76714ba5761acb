/*
 * Sorts the returned faces by name and passes that list to the view.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.velravik.sdk.platform.result.v5.message.GetUserFaceListResult;

import java.util.Collections;

import rx.functions.Action1;

class GetFaceListSuccess implements Action1<GetUserFaceListResult> {

    final FaceUserPresenterImpl presenter;

    GetFaceListSuccess(FaceUserPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void call(GetUserFaceListResult getUserFaceListResult) {
        // Collections.sort reorders faceUserInfoList in place, so the view receives the result's
        // own list, already sorted.
        Collections.sort(getUserFaceListResult.faceUserInfoList, new FaceNameComparator(this));
        presenter.view.showFaceUserList(getUserFaceListResult.faceUserInfoList);
    }
}
