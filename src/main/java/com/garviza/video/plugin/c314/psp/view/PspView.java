/*
 * Callbacks through which the presenter passes preset images, visit points, preset lists, errors
 * and loading or save state to the screen.
 */
package com.garviza.video.plugin.c314.psp.view;

import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.iotdevice.VisitPoint;

import java.util.List;

public interface PspView {
    void showPspImage(int mCurrentPSP, String image);

    void showVisitPoints(List<VisitPoint> visitPoints);

    void onPspSet(boolean is_del, boolean is_null, boolean is_mod);

    void hidePspLoading();

    void showPspList(List<Psp_PspInfo> psp_pspInfoList);

    void showPspError(String response_info);

    void dismissDialog();

    void showSaveSuccess();
}
