/*
 * Turns a point list response into the list of points that are set, starts the server visit-point
 * fetch for that list and shows the list in the view. Unset slots are dropped and only logged, and
 * a null view or null point array skips both calls and just logs.
 */
package com.garviza.video.plugin.c314.psp.presenter;

import com.garviza.foundation.logger.Log;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.device.service.response.GetPSPResponse;
import com.velravik.sdk.platform.entity.device.Device;

import java.util.ArrayList;
import java.util.List;

class ObtainPspPointSuccess implements rx.functions.Action1<GetPSPResponse> {
    final Device device;
    final PspPresenter presenter;

    ObtainPspPointSuccess(PspPresenter presenter, Device device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void call(GetPSPResponse result) {
        Log.d("PspPresenter", "obtainPsPPoint, command success");
        if (presenter.view != null && result.getPsp() != null) {
            List<Psp_PspInfo> psps = new ArrayList<Psp_PspInfo>();
            Log.save("PspPresenter", "obtainPsPPoint, ret=" + result.getPsp().length);
            // The loop keeps slot order: with four slots where slots 1 and 3 are set, psps holds
            // those two in that order and the size log prints 2.
            for (int i = 0; i < result.getPsp().length; ++i) {
                if (result.getPsp()[i].is_set()) {
                    psps.add(result.getPsp()[i]);
                } else {
                    Log.d("PspPresenter", "obtainPsPPoint, not set i=" + i);
                }
            }
            Log.d("PspPresenter", "obtainPsPPoint, size=" + psps.size());
            presenter.fetchVisitPoints(device.getDeviceId(), psps);
            presenter.view.showPspList(psps);
        } else {
            Log.save("PspPresenter", "obtainPsPPoint, view=null or response=null");
        }
    }
}
