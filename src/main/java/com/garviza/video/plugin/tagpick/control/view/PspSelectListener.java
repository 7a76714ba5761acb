package com.garviza.video.plugin.tagpick.control.view;

import com.garviza.video.plugin.c314.pspui.PspPointAdapter;
import com.garviza.video.plugin.c314.psp.presenter.PspPresenter;
import com.velravik.sdk.device.bean.Psp_PspInfo;
import com.velravik.sdk.platform.entity.device.Device;

/**
 * Passes preset list actions on to the presenter and the container. Selections are saved through
 * PspPresenter. Item actions either start setting a new preset or move to an existing one.
 */
class PspSelectListener implements PspPointAdapter.PspItemActionListener {
    final PaneContainerView container;
    final PspPresenter presenter;
    final Device device;

    PspSelectListener(PaneContainerView container, PspPresenter pspPresenter, Device device) {
        this.container = container;
        presenter = pspPresenter;
        this.device = device;
    }

    @Override
    public void onPspSelected(int index, Psp_PspInfo psp, boolean execute, boolean edit, boolean showPage, String name) {
        // Passes every flag and the name on unchanged.
        presenter.savePsp(device, index, psp, execute, edit, showPage, name);
    }

    @Override
    public void onItemAction(boolean extras, int index) {
        if (extras) {
            container.isSettingPsp = true;
            // The seconds since the epoch, cast to int, become the new preset id, which is passed
            // as text to onPanoramaPath.
            container.pspId = (int) (System.currentTimeMillis() / 1000);

            container.pspCallback.onPanoramaPath(container.pspId + "");
        } else {
            container.isSettingPsp = false;
            // index must be valid for container.pspPoints. The preset id goes in the third
            // argument, with action 1.
            container.pspCallback.onPtzStart(device, 1,
                    container.pspPoints.get(index).getPsp_pspInfo().getPsp_id());
        }
    }

}
