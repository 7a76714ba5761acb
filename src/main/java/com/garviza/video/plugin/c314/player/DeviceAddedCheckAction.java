/*
 * Consumes the result of a check on whether the device has been added and is online. It reads only
 * the first info in the result list and logs its online type. When that info is both not added and
 * offline, it shows a short toast and tells the presenter's fragment to handle the device as
 * offline.
 */
package com.garviza.video.plugin.c314.player;

import java.util.List;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.constant.deviceinfo.AddedState;
import com.velravik.sdk.platform.entity.v5.DeviceAddOnlineInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.DeviceCheckIsAddResult;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;
import rx.functions.Action1;

class  DeviceAddedCheckAction implements Action1<DeviceCheckIsAddResult> {

    final PlayerPresenter presenter;

    DeviceAddedCheckAction(PlayerPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void call(DeviceCheckIsAddResult deviceCheckIsAddResult) {

        List<DeviceAddOnlineInfo> results = deviceCheckIsAddResult.getInfos();

        // The list must hold at least one info, because get(0) throws on an empty list; any later
        // entries are ignored.
        DeviceAddOnlineInfo info = results.get(0);

        Log.i("PlayerPresenter", "showVideoState,  deviceCheckIsAddResult: " + results.get(0) + ", online type: " + info.getOnlineType().toString());

        if (info.getAddedState() == AddedState.NOT_ADDED
                && info.getOnlineType() == OnlineType.OFFLINE) {

            ToastUtil.showShortResource(BaseApplication.context, R.string.first_offline_tip);

            presenter.fragment.handleDeviceOffline();
        }
    }
}
