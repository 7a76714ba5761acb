/*
 * Reads and writes a device's per-message-type push switches through the push status service and
 * reports to a SafeGuardStatusView. Each call sends one request, observed on the Android main
 * thread. The success and error callbacks reach the view through this presenter's field.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.platform.service.PushStatusService;
import com.garviza.video.plugin.c314.setting.safeguard.view.SafeGuardStatusView;

import java.util.Map;

public class MsgTypePushSwitchPresenter implements MsgTypePushSwitchContract {
    /**
     * Package-visible so the Set and Get callback classes can call the view.
     */
    final SafeGuardStatusView view;

    public MsgTypePushSwitchPresenter(SafeGuardStatusView presenter) {
        this.view = presenter;
    }


    @Override
    public void updateMsgTypePushSwitch(final int action,String deviceId, final Map<String, Integer> typeSwitch) {
        // Logs the device id and the whole switch map, then sends the map to the service as
        // passed.
        Log.i("PUSH", "setMessagePushType" + deviceId + ",typeSwitch=" + typeSwitch);
        PushStatusService.getInstance().setMsgTypePushSwitch(action,deviceId, typeSwitch)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SetMsgTypePushSwitchSuccess(this), new SetMsgTypePushSwitchError(this));
    }

    @Override
    public void fetchMsgTypePushSwitch(int action,String deviceId) {
        // A fetched map goes to showSwitchStates; a failed fetch goes to showSaveError through
        // GetMsgTypePushSwitchError.
        PushStatusService.getInstance().getMsgTypePushSwitch(action,deviceId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new GetMsgTypePushSwitchSuccess(this), new GetMsgTypePushSwitchError(this));
    }
}
