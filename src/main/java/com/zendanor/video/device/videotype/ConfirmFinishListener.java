/*
 * Dialog button handler for the warn-record fragment. It closes the dialog, then finishes the
 * hosting activity only while the fragment is still attached.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class ConfirmFinishListener implements VelravikInfoDialog.ButtonListener {
  final WarnRecordFragment fragment;

  ConfirmFinishListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClick(VelravikInfoDialog dialog, View view,
      VelravikInfoDialog.DialogButton dialogButton) {
    dialog.dismiss();
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
