/*
 * After a point image upload returns its URL, builds a visit point from the point's name, its id
 * and that URL, appends it to the presenter's shared point cache, logs every cached entry and
 * sends the whole cache through uploadVisitPoints.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.platform.result.iotdevice.UploadDevicePositionSnapResult;

import java.util.Iterator;

class UploadPapImageSuccess implements rx.functions.Action1<UploadDevicePositionSnapResult> {
    final String deviceId;
    final Psp_PspInfo info;
    final PspPresenter presenter;

    UploadPapImageSuccess(PspPresenter presenter, Psp_PspInfo info, String deviceId) {
        this.presenter = presenter;
        this.info = info;
        this.deviceId = deviceId;
    }

    @Override
    public void call(UploadDevicePositionSnapResult result) {
        String image_url = result.getImageUrl();
        VisitPoint mVisitPoint = new VisitPoint();
        mVisitPoint.setName(info.getPsp_name());
        mVisitPoint.setPoint_int_id(info.getPsp_id());
        // The id is stored twice, as an int and as its decimal string, which is the form
        // GetPspFromServerSuccess compares against psp ids.
        mVisitPoint.setPoint_id(info.getPsp_id() + "");
        mVisitPoint.setImage_url(image_url);
        // Entries are appended without checking for one with the same id.
        presenter.pointCache.add(mVisitPoint);
        Log.d("PspPresenter", "uploadPapImage, success visitPoints=" + presenter.pointCache.size());
        Iterator iterator = presenter.pointCache.iterator();
        while (iterator.hasNext()) {
            VisitPoint visitPoint = (VisitPoint) iterator.next();
            Log.d("PspPresenter", "uploadPapImage, visitPoint1 =" + visitPoint.getName() + "," + visitPoint.getPoint_id());
        }
        presenter.uploadVisitPoints(deviceId, presenter.pointCache);
    }
}
