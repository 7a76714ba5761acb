/*
 * Declares the presenter operations that other code calls to report a deleted, updated or switched
 * point and to save one, each taking the device.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.device.Device;

public interface PspController {

    void notifyPspDeleted(Device device, int pspId);

    void notifyPspUpdated(Device device, int index,int deviceType);

    void savePsp(Device mDevice, int pspIndex, Psp_PspInfo psp, boolean existedPsp, boolean alreadyCalibrated, boolean nameChanged, String mImagePath);

    void notifyPspSwitched(Device device, int psp_id, int pspDeviceType);
}
