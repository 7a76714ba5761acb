/*
 * Connects the preset-point list to SpecialVideoFragment. A selection is saved through
 * pspPresenter. Checking an item puts the fragment into preset-setting mode, and unchecking one
 * reports a switch for that item's psp id.
 */
package com.garviza.video.plugin.specialvideo;

import com.garviza.video.plugin.c314.pspui.PspPointAdapter;
import com.velravik.sdk.device.bean.Psp_PspInfo;

class PspListener implements PspPointAdapter.PspItemActionListener {
    final SpecialVideoFragment fragment;

    PspListener(SpecialVideoFragment specialVideoFragment) {
        fragment = specialVideoFragment;
    }

    @Override
    public void onPspSelected(int index, Psp_PspInfo pspInfo, boolean isDisable, boolean isPreset, boolean isDel, String itemName) {
        fragment.pspPresenter.savePsp(fragment.device, index, pspInfo, isDisable, isPreset, isDel, itemName);
    }

    @Override
    public void onItemAction(boolean isChecked, int index) {
        if (isChecked) {
            fragment.isSetPsp = true;
            fragment.isScreenshotMode = false;
            // Seconds since the epoch, cast to int; for example, 5,000,500 ms gives 5000. The same
            // number becomes the snapshot path.
            fragment.pspId = (int) (System.currentTimeMillis() / 1000);
            fragment.player.setSnapshotPath("" + fragment.pspId);
        } else {
            fragment.isSetPsp = false;
            // index must lie within pspPoints, since it is passed straight to get.
            fragment.pspPresenter.notifyPspSwitched(fragment.device, 1, fragment.pspPoints.get(index).getPsp_pspInfo().getPsp_id());
        }
    }
}
