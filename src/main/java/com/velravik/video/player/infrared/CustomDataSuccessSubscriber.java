/*
 * Success action for setDeviceCustomData, run on the main thread through observeOn. It only tells
 * the view, through onCustomDataSet, that the data was stored.
 */
package com.velravik.video.player.infrared;

import com.velravik.sdk.platform.result.iotdevice.SetDeviceCustomDataResult;

import rx.functions.Action1;

//设置设备自定义数据成功后的回调
class CustomDataSuccessSubscriber implements Action1<SetDeviceCustomDataResult> {
    final InfraredController controller;

    CustomDataSuccessSubscriber(InfraredController controller) {
        this.controller = controller;
    }

    @Override
    public void call(SetDeviceCustomDataResult setDeviceCustomDataResult) {
        controller.view.onCustomDataSet();
    }
}
