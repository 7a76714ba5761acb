/*
 * Dialog button handler that only closes the dialog, leaving the activity and the fragment
 * untouched; the stored fragment reference is never read.
 */
package com.zendanor.video.device.videotype;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class DismissOnlyListener implements VelravikInfoDialog.ButtonListener {
  final WarnRecordFragment fragment;

  DismissOnlyListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onButtonClick(VelravikInfoDialog dialog, View view,
      VelravikInfoDialog.DialogButton dialogButton) {
    dialog.dismiss();
  }
}
