/*
 * Contract for starting a cloud-info load for a list of devices.
 */
package com.zendanor.video.cloud.presenter;

import com.velravik.sdk.platform.entity.device.Device;
import com.zendanor.video.base.mvp.BasePresenter;

import java.util.List;

public interface CloudPresenter extends BasePresenter {

    void loadCloudInfos(List<Device> list);
}
