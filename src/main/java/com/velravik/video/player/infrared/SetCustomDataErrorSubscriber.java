/*
 * Error action for InfraredController.setDeviceCustomData. The throwable is dropped, so the view
 * receives neither onCustomDataSet nor any failure signal.
 */
package com.velravik.video.player.infrared;

import rx.functions.Action1;

/**
 * 设置设备自定义数据失败后的回调
 */
class SetCustomDataErrorSubscriber implements Action1<Throwable> {
    final InfraredController controller;

    SetCustomDataErrorSubscriber(InfraredController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
