/*
 * Handles the customer-service confirmation dialog. On OK it asks the fragment's player presenter
 * to contact customer service and seeks the cloud fragment to the same stored value.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;

class CustomerServiceDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;
    final Object userId;

    CustomerServiceDialogListener(SpecialVideoFragment2 fragment, Object userId) {
        this.fragment = fragment;
        this.userId = userId;
    }

    @Override
    public void onButtonClick(CommonDialog dialog, View btn, CommonDialog.ButtonType buttonType) {
        if(buttonType == CommonDialog.ButtonType.OK) {
            // A detached fragment has no activity, so in that case the request is skipped and only
            // a log line is written.
            if (fragment.getActivity() != null) {
                // userId is stored as an Object but must hold a Long here, since both casts throw
                // ClassCastException otherwise.
                fragment.playerPresenter.contactCustomerService((Long) userId);
                fragment.cloudFragment.seekToTime(((Long) userId).longValue());
            } else {
                Log.save(fragment.TAG4, "doClickCustomerService, getActivity is null");
            }
        }
        // Runs for every button and for both activity states, so the dialog always closes.
        dialog.dismiss();
    }
}
