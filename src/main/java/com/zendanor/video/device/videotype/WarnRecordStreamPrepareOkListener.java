/*
 * Info-dialog button listener that closes the dialog and then finishes the warning-record
 * fragment's host activity.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class WarnRecordStreamPrepareOkListener implements VelravikInfoDialog.ButtonListener {
    final WarnRecordFragment warnRecordFragment;

    WarnRecordStreamPrepareOkListener(WarnRecordFragment warnRecordFragment) {
        this.warnRecordFragment = warnRecordFragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
        // Dismisses first, then finishes only while the fragment still has an activity.
        dialog.dismiss();
        if (warnRecordFragment.getActivity() != null) {
            warnRecordFragment.getActivity().finish();
        }
    }
}
