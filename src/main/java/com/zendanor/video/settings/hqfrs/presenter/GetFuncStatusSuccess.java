/*
 * Reads the status of the single requested face from the result map and passes its numeric value
 * to the view.
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.message.GetUserFaceFuncStatusResult;

import rx.functions.Action1;

class GetFuncStatusSuccess implements Action1<GetUserFaceFuncStatusResult> {

    final FaceUserPresenterImpl presenter;
    final String faceId;

    GetFuncStatusSuccess(FaceUserPresenterImpl presenter, String faceId) {
        this.presenter = presenter;
        this.faceId = faceId;
    }

    @Override
    public void call(GetUserFaceFuncStatusResult getUserFaceFuncStatusResult) {
        // The map must hold faceId; a missing key gives null and getValue then throws a
        // NullPointerException.
        int state = getUserFaceFuncStatusResult.mFaceInfoMap.get(faceId).getValue();
        // Logs true only when the value is 1.
        Log.save("HQFRSPresenterImpl", "getFRSState, state=" + (state == 1));
        presenter.view.showFRSState(state);
    }
}
