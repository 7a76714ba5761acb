/*
 * Handles OK on a customer-service dialog. When the fragment is still attached, it sets the
 * presenter's selected time to -3 and seeks the cloud player to the captured time.
 */
package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;

class CustomerServiceFixedDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;
    final Object value;

    CustomerServiceFixedDialogListener(SpecialVideoFragment2 fragment, Object value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            if (this.fragment.getActivity() != null) {
                this.fragment.playerPresenter.setSelectedTime(Long.valueOf(-3L));
                // The cast needs value to be a non-null Long: another type throws
                // ClassCastException, and null throws on unboxing.
                this.fragment.cloudFragment.seekToTime(((Long) this.value).longValue());
            } else {
                Log.save(this.fragment.TAG, "doClickCustomerService, getActivity is null");
            }
        }
        // Every button, not only OK, closes the dialog.
        commonDialog.dismiss();
    }
}
