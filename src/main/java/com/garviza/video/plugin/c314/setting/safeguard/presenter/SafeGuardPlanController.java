/*
 * Presenter contract, implemented by SafeGuardPlanPresenter. It has one call to load a device's
 * plan list and one to apply a given plan to a device.
 */
package com.garviza.video.plugin.c314.setting.safeguard.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.velravik.sdk.platform.entity.v5.SafeGuardPlan;
import com.zendanor.video.mvp.presenter.BasePresenter;

public interface SafeGuardPlanController extends BasePresenter {
    /**
     * 获取安防计划的列表  每天都有的快速安防计划
     */
    void loadPlans(int channel, Device device);


    /**
     * device 这个设备
     *  safeGuardPlan 安防计划
     */
    void applyPlan(int channel, Device device, SafeGuardPlan safeGuardPlan);
}
