/*
 * Receives the dialog's device list and feeds it to the ChooseMCSSDeviceListAdapter reached
 * through the ShowDialogClickListener that created this listener.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import com.garviza.video.plugin.c314.multichannelsamescreen.view.MultiChanelSameScreenDialog;
import com.velravik.sdk.platform.entity.device.Device;

import java.util.List;

class DialogSelectionListener implements MultiChanelSameScreenDialog.SelectionCallback {
    final ShowDialogClickListener adapter;

    DialogSelectionListener(ShowDialogClickListener adapter){
        this.adapter=adapter;
    }

    @Override
    public void onDevicesSelected(List<Device> selectedDevices) {
        // Keeps the adapter's current deviceType; the list holds every entry the dialog showed,
        // checked or not.
        adapter.adapter.setDevices(selectedDevices, adapter.adapter.deviceType, true);

    }
}
