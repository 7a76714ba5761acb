/*
 * Handles OK on the time-pick dialog. If the fragment still has an activity, it stores the chosen
 * time in the presenter and seeks cloud playback to it. Every button closes the dialog.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;

class SelectedTimeDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;
    final Object value;

    SelectedTimeDialogListener(SpecialVideoFragment2 fragment, Object value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            if (this.fragment.getActivity() != null) {
                // value must be a Long. Unlike the customer-service listeners, which pass -3, this
                // passes the chosen time itself to the presenter. A null value reaches the
                // presenter as null and then throws on unboxing in the seek.
                this.fragment.playerPresenter.setSelectedTime((Long) this.value);
                this.fragment.cloudFragment.seekToTime(((Long) this.value).longValue());
            } else {
                Log.save(this.fragment.TAG, "doClickCustomerService, getActivity is null");
            }
        }
        commonDialog.dismiss();
    }
}
