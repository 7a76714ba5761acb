/*
 * Error callback of the two-second polling chain: logs the throwable and calls
 * stopGetDevMsgStatus, so the presenter's stop path runs on failure as well as on a final status.
 */
package com.garviza.video.plugin.c314.call.presenter;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class GetVoipStateErrorAction implements Action1<Throwable> {
    final CallingPresenterImpl presenter;

    GetVoipStateErrorAction(CallingPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.d("CallingPreImpl","Remote:  get voip state  throwable: " + throwable.toString());
        presenter.stopGetDevMsgStatus();
    }
}
