/*
 * RxJava error handler for the device CVR info request. It only logs the throwable's code through
 * LogUtil.s, under the SpecialVideoActivity tag.
 */
package com.garviza.video.plugin.specialvideo;

import com.velravik.sdk.utils.LogUtil;

import rx.functions.Action1;

class CvrErrorCallback implements Action1<Throwable> {
    final SpecialVideoActivity activity;

    CvrErrorCallback(SpecialVideoActivity target) {
        this.activity = target;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtil.s("SpecialVideoActivity", "getDeviceCVRInfo, throwable="+LogUtil.codeOf(throwable));
    }
}
