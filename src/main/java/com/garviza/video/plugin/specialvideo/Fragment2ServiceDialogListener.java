package com.garviza.video.plugin.specialvideo;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;

/**
 * Dialog listener for SpecialVideoFragment2. OK opens customer service when the fragment is
 * attached to an activity, and otherwise logs through Log.save. Any button dismisses the dialog.
 */
class Fragment2ServiceDialogListener implements CommonDialog.Listener {
    final SpecialVideoFragment2 fragment;

    Fragment2ServiceDialogListener(SpecialVideoFragment2 target) {
        this.fragment = target;
    }

    @Override
    public void onButtonClick(CommonDialog commonDialog, View view, CommonDialog.ButtonType buttonType) {
        if (buttonType == CommonDialog.ButtonType.OK) {
            // A detached fragment returns null from getActivity, so the service call is skipped
            // and only a log entry records the click.
            if (fragment.getActivity() != null) {
                fragment.openCustomerService();
            } else {
                Log.save(fragment.TAG4, "doClickCustomerService, getActivity is null");
            }
        }
        commonDialog.dismiss();
    }
}
