/*
 * On OK, if the fragment still has an activity, applies the captured check state to the presenter
 * and starts cloud playback at the captured timestamp. A detached fragment only logs, and every
 * button closes the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;

class ScheduleDialogConfirmListener implements CommonDialog.Listener {
    final boolean checked;
    final SpecialVideoFragment2 fragment;
    final long timestamp;

    /**
     * checked and timestamp are fixed when the listener is built, so later changes on the fragment
     * do not change what OK applies.
     */
    ScheduleDialogConfirmListener(SpecialVideoFragment2 fragment, boolean checked, long timestamp) {
        this.fragment = fragment;
        this.checked = checked;
        this.timestamp = timestamp;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            if (this.fragment.getActivity() != null) {
                this.fragment.playerPresenter.updateCheckState(this.checked);
                // The presenter's check state is updated before playAtTime starts playback.
                this.fragment.cloudFragment.playAtTime(this.timestamp);
            } else {
                // The log text is "doClickCustomerService", so search for that string when tracing
                // this path in saved logs.
                Log.save(this.fragment.TAG, "doClickCustomerService, getActivity is null");
            }
        }
        commonDialog.dismiss();
    }
}
