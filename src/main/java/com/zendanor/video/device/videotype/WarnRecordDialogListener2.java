package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class WarnRecordDialogListener2 implements VelravikInfoDialog.ButtonListener {
    final WarnRecordFragment warnRecordFragment;

    WarnRecordDialogListener2(WarnRecordFragment warnRecordFragment) {
        this.warnRecordFragment = warnRecordFragment;
    }

    @Override
    public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
        // Any button of this dialog dismisses it and then finishes the host activity. The button
        // argument is not checked.
        dialog.dismiss();
        if (warnRecordFragment.getActivity() != null) {
            warnRecordFragment.getActivity().finish();
        }
    }
}
