/*
 * Button handler for a VelravikInfoDialog that closes the dialog whichever of its buttons was
 * pressed.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class WarnRecordStreamFailureOkListener implements VelravikInfoDialog.ButtonListener {
  final WarnRecordFragment fragment;

  WarnRecordStreamFailureOkListener(WarnRecordFragment warnRecordFragment) {
    this.fragment = warnRecordFragment;
  }

  @Override
  public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton button) {
    dialog.dismiss();
  }
}
