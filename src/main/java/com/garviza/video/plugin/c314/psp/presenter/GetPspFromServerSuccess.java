package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;
import com.velravik.sdk.platform.result.iotdevice.GetDeviceVisitPointResult;

import java.util.Iterator;
import java.util.List;

/**
 * Keeps only server visit points whose id matches a point the device reports as set, then shows
 * them.
 */
class GetPspFromServerSuccess implements rx.functions.Action1<GetDeviceVisitPointResult> {
    final PspPresenter presenter;
    final List psps;

    GetPspFromServerSuccess(PspPresenter presenter, List list) {
        this.presenter = presenter;
        psps = list;
    }

    @Override
    public void call(GetDeviceVisitPointResult result) {
        Log.d("PspPresenter", "getPspFormServer, success");
        // Cleared first so that repeated fetches replace the list instead of appending to it.
        presenter.visitPoints.clear();
        Iterator pspIterator = psps.iterator();
        while (pspIterator.hasNext()) {
            Psp_PspInfo psp_info = (Psp_PspInfo) pspIterator.next();
            // Result order follows the device list, not the server list.
            Iterator pointIterator = result.getVisitPoints().iterator();
            while (pointIterator.hasNext()) {
                VisitPoint visitPoint = (VisitPoint) pointIterator.next();
                // Ids are compared as decimal strings, e.g. psp id 5 matches point_id "5".
                if (visitPoint.getPoint_id().equals("" + psp_info.getPsp_id())) {
                    presenter.visitPoints.add(visitPoint);
                }
            }
        }
        // Fill the cache from the server list until it has been filled once with points
        if (presenter.pointCache != null && !presenter.pspSynced) {
            // pspSynced latches once a non-empty list is copied, so later fetches leave the cache
            // alone; an empty result leaves it open for the next fetch.
            if (presenter.visitPoints != null && presenter.visitPoints.size() > 0) {
                presenter.pspSynced = true;
            }
            // Replaced, not merged, so the cache mirrors exactly this filtered list.
            presenter.pointCache.clear();
            Iterator cacheIterator = presenter.visitPoints.iterator();
            while (cacheIterator.hasNext()) {
                VisitPoint visitPoint = (VisitPoint) cacheIterator.next();
                presenter.pointCache.add(visitPoint);
            }
        }
        presenter.view.showVisitPoints(presenter.visitPoints);
    }
}
