/*
 * Opens the device-selection dialog, creating it on the first click and caching it on the
 * ChooseMCSSDeviceListAdapter with a DialogSelectionListener attached.
 */
package com.garviza.video.plugin.multichannelsamescreen.adapter;

import android.view.View;

import com.garviza.video.plugin.c314.multichannelsamescreen.view.MultiChanelSameScreenDialog;

class ShowDialogClickListener implements View.OnClickListener {
    final ChooseMCSSDeviceListAdapter adapter;

    ShowDialogClickListener(ChooseMCSSDeviceListAdapter adapter){
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.dialog == null) {
            adapter.dialog = MultiChanelSameScreenDialog.create(adapter.context);
            adapter.dialog.setCallback(new DialogSelectionListener(this));
        }

        // Later clicks reuse the same dialog, and its show() reloads the saved selection each
        // time.
        adapter.dialog.show();
    }
}
