/*
 * On success, reports the requested status back as a word: status 1 yields "open", and any other
 * value, such as 0, yields "close".
 */
package com.zendanor.video.settings.hqfrs.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.result.v5.message.UpdateUserFaceFuncStatusResult;

import rx.functions.Action1;

class SetFuncStatusSuccess implements Action1<UpdateUserFaceFuncStatusResult> {

    final FaceUserPresenterImpl presenter;
    /**
     * The status the caller asked for; the result object is not read.
     */
    final int status;

    SetFuncStatusSuccess(FaceUserPresenterImpl presenter, int status) {
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void call(UpdateUserFaceFuncStatusResult updateUserFaceFuncStatusResult) {
        Log.save("HQFRSPresenterImpl", "setFRSState, state=" + (status == 1));
        if (status == 1) {
            presenter.view.onFRSStateChanged("open");
        } else {
            presenter.view.onFRSStateChanged("close");
        }
    }
}
