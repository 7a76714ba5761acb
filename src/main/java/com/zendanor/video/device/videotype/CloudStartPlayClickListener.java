/*
 * Starts cloud playback from the purchase dialog. It rebuilds the timeline for the current
 * selection, asks the presenter for that day's records and closes the dialog.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.purchase.PurchaseDialog;

/**
 * Resets the timeline and date views, hides the no-cloud stub and loads the records of the selected day.
 */
class CloudStartPlayClickListener implements View.OnClickListener {
    final CloudAndSdFragment fragment;
    final PurchaseDialog action;

    CloudStartPlayClickListener(CloudAndSdFragment fragment, PurchaseDialog action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The old timeline view is removed before a new one is built. Only after that are the date
        // selection and its labels reset.
        fragment.removeTimeLineView();
        fragment.initTimeLineView();
        fragment.initDateSelection();
        fragment.updateDateLabels();
        fragment.noCloudStub.setVisibility(View.GONE);
        // Records are requested for the selected year, month and day on the current channel. The
        // arguments 1, 0L and false are always passed as fixed values.
        fragment.cloudPresenter.onRecordFetched(fragment.selectedYear,
                                                                            fragment.selectedMonth,
                                                                            fragment.selectedDay,
                                                                            fragment.channelIndex, 1,
                                                                            0L, false);
        action.cancel();
        // Set last, after the request is made and the dialog is cancelled.
        fragment.isSdStatusChecked = true;
    }
}
