/*
 * Error action for getDeviceCustomData. It drops the throwable, so the view hears nothing when
 * reading fails.
 */
package com.velravik.video.player.infrared;

import rx.functions.Action1;

//获取设备自定义数据失败
class CustomDataErrorSubscriber implements Action1<Throwable> {
    final InfraredController controller;

    CustomDataErrorSubscriber(InfraredController controller) {
        this.controller = controller;
    }

    @Override
    public void call(Throwable throwable) {

    }
}
