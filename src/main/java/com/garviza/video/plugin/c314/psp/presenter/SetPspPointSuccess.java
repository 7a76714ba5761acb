/*
 * Once the device accepts a point, tells the view which kind of save happened, then starts
 * follow-up server and platform updates chosen by the existed and nameChanged flags. The view is
 * notified first, before any follow-up request begins.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.service.BaseCmdResponse;
import com.velravik.sdk.platform.entity.device.Device;

class SetPspPointSuccess implements rx.functions.Action1<BaseCmdResponse> {
    final boolean calibrated;
    final PspPresenter presenter;
    final boolean existed;
    final Device device;
    final Psp_PspInfo point;
    final boolean nameChanged;
    final String imagePath;

    SetPspPointSuccess(PspPresenter presenter, boolean existed, boolean calibrated, boolean nameChanged, Device device, Psp_PspInfo point, String imagePath) {
        this.presenter = presenter;
        this.existed = existed;
        this.calibrated = calibrated;
        this.nameChanged = nameChanged;
        this.device = device;
        this.point = point;
        this.imagePath = imagePath;
    }

    @Override
    public void call(BaseCmdResponse result) {
        Log.d("PspPresenter", "setPspPoint, command success");
        presenter.view.onPspSet(existed, calibrated, nameChanged);
        // Only a brand-new point with no rename uploads its image. A renamed existing point (both
        // flags true) runs both later blocks, deleting the old records and then sending the new
        // name.
        if (!existed && !nameChanged) {
            Log.d("PspPresenter", "setPspPoint, new point, upload image");
            presenter.uploadPspImage(device.getDeviceId(), point, imagePath);
        }
        if (existed) {
            presenter.deletePspOnServer(device.getDeviceId(), point);
            presenter.deleteHuaweiPsp(String.valueOf(point.getPsp_id()));
        }
        if (nameChanged) {
            presenter.modifyPspOnServer(device.getDeviceId(), point);
            presenter.modifyHuaweiPspName(String.valueOf(point.getPsp_id()), point.getPsp_name());
        }
    }
}
