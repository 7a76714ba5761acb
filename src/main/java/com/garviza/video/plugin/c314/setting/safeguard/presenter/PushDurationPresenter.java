/*
 * Reads and writes the push duration of a device through PushStatusService, with results observed
 * on the Android main thread. showMessage starts a read and showPushDuration starts a write. The
 * handler classes given to subscribe receive the outcomes, and each is given this presenter.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardInputView;
import com.velravik.sdk.platform.service.PushStatusService;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

public class PushDurationPresenter implements PushDurationView {

    SafeGuardInputView view;

    public PushDurationPresenter(SafeGuardInputView view) {
        this.view = view;
    }

    /**
     * Fetches the push duration for one device, wrapped in a single-element list. Results are
     * observed on AndroidSchedulers.mainThread() and passed to GetPushDurationSuccess or GetPushDurationError.
     */
    @Override
    public void showMessage(String deviceId) {
        // The service takes a list of device ids, so the single id is wrapped in a one-element
        // list.
        ArrayList<String> deviceIdList = new ArrayList<>();
        deviceIdList.add(deviceId);
        PushStatusService.getInstance().getPushDuration(1, deviceIdList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GetPushDurationSuccess(this), new GetPushDurationError(this));
    }

    @Override
    public void showPushDuration(String deviceId, int pushDuration) {
        Log.d("PUSH", " pushDuration " + pushDuration);
        // The value sent is also handed to SetPushDurationSuccess along with this presenter, so
        // the success handler has the duration that was requested.
        PushStatusService.getInstance().setPushDuration(1, deviceId, pushDuration)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetPushDurationSuccess(this, pushDuration), new SetPushDurationError(this));
    }
}
