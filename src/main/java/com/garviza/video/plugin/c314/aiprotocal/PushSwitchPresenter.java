/*
 * Reads and writes the message push switch through the SDK's push status service on behalf of a
 * PushSwitchView, with results delivered on the Android main thread. Query replies go to
 * PushQuerySuccessListener or PushQueryErrorListener. Set replies go to PushSetSuccessListener or
 * PushSetErrorListener, which carry pushOn so that a failure can restore the previous state.
 */
package com.garviza.video.plugin.c314.aiprotocal;

import app.VelravikApplication;

import com.velravik.sdk.Velravik;

public class PushSwitchPresenter {

    /**
     * Package-private so the listener classes can read it; each of them checks it for null before
     * use.
     */
    PushSwitchView view;

    public PushSwitchPresenter(PushSwitchView view) {
        this.view = view;
    }

    public void queryPushSwitch() {
        Velravik.get().getPushStatusService()
                .getMsgPushSwitch(1, VelravikApplication.getInstance().getSdkVersion())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PushQuerySuccessListener(this), new PushQueryErrorListener(this));

    }

    public void setPushSwitch(boolean pushOn) {
        Velravik.get().getPushStatusService()
                .setMsgPushSwitch(1, VelravikApplication.getInstance().getSdkVersion(), pushOn)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PushSetSuccessListener(this , pushOn), new PushSetErrorListener(this , pushOn));
    }
}
