/*
 * Applies the interval picked in DurationDialog: it updates the timer label, caches the value in
 * seconds, sends it to the push-duration presenter for the device and then closes the dialog.
 */
package com.garviza.video.plugin.c314.setting.pushmsg;

import android.annotation.SuppressLint;

import com.garviza.video.plugin.R;

class PushTimerDurationListener implements DurationDialog.DurationSelectListener {
    final PushMsgManageActivity activity;

    PushTimerDurationListener(PushMsgManageActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onDurationSelected(DurationDialog dialog, int selectedDuration) {
        // A 0 minute choice shows the no-gap text instead of a number with the minute suffix.
        if (selectedDuration == 0) {
            this.activity.pushTimerTv.setText(R.string.no_gap);
        } else {
            this.activity.pushTimerTv.setText(selectedDuration + this.activity.getResources().getString(R.string.minute_gap));
        }
        // Minutes become seconds, e.g. 5 gives 300; the cached seconds are what the presenter
        // receives.
        this.activity.pushDurationCache = selectedDuration * 60;
        this.activity.pushDurationPresenter.showPushDuration(this.activity.deviceId, this.activity.pushDurationCache);
        // DurationDialog stays open after ensure when a listener is set, so it is closed here.
        dialog.dismiss();
    }
}
