/*
 * Dialog button listener that dismisses the dialog whichever button is pressed. The stored
 * fragment is not used by the click.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class WarnRecordDialogListener implements VelravikInfoDialog.ButtonListener {
  final WarnRecordFragment fragment;

  WarnRecordDialogListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClick(VelravikInfoDialog dialog, View view, VelravikInfoDialog.DialogButton which) {
    dialog.dismiss();
  }
}
