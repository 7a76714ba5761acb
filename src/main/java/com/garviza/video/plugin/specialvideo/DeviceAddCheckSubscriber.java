/*
 * Receives the result of a device add check and closes the video screen when the device is
 * offline. Only the first online-info entry is read, so the result is expected to hold at least
 * one. An OFFLINE type shows a toast and finishes the fragment's activity, while any other online
 * type leaves the screen open.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.foundation.logger.Log;
import com.garviza.video.plugin.R;
import com.velravik.sdk.platform.constant.device.OnlineType;
import com.velravik.sdk.platform.entity.v5.DeviceAddOnlineInfo;
import com.velravik.sdk.platform.result.v5.deviceinfo.DeviceCheckIsAddResult;
import com.zendanor.video.base.context.BaseApplication;
import com.zendanor.video.util.ToastUtil;

import rx.functions.Action1;

class DeviceAddCheckSubscriber implements Action1<DeviceCheckIsAddResult> {
    final SpecialVideoFragment fragment;

    DeviceAddCheckSubscriber(SpecialVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(DeviceCheckIsAddResult deviceCheckIsAddResult) {
        DeviceAddOnlineInfo deviceAddOnlineInfo = deviceCheckIsAddResult.getInfos().get(0);
        Log.i("SpecialVideoFragment", "showVideoState"+"  deviceCheckIsAddResult"+String.valueOf(deviceCheckIsAddResult.getInfos().get(0)));
        Log.d("SpecialVideoFragment", "showVideoState"+"  deviceCheckIsAddResult"+deviceAddOnlineInfo.getOnlineType().toString());
        if (deviceCheckIsAddResult.getInfos().get(0).getOnlineType() == OnlineType.OFFLINE) {
            // The toast uses the application context, so it does not depend on the activity
            // finished on the next line.
            ToastUtil.showShortResource(BaseApplication.context,R.string.first_offline_tip);
            fragment.getActivity().finish();
        }
    }
}
