/*
 * Handles the terms dialog's buttons. OK and any other button both record owner agreement; OK then
 * continues to the device info request through onLoginConfirmed, while any other button finishes
 * the activity. The dialog is dismissed in either case.
 */
package com.zendanor.video.device.activity;

import android.view.View;

import com.zendanor.video.agreement.PrivacyAlarmDialog;
import com.zendanor.video.agreement.TermOfServiceStatusHelper;

class OfflineDialogListener implements PrivacyAlarmDialog.ClickListener {
  final MainLiveLandsVideoActivity activity;

  OfflineDialogListener(MainLiveLandsVideoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClicked(PrivacyAlarmDialog dialog, View view, PrivacyAlarmDialog.ButtonType buttonType) {
    if (buttonType == PrivacyAlarmDialog.ButtonType.OK) {
      TermOfServiceStatusHelper.agreeAsOwner();
      activity.onLoginConfirmed();
    } else {
      TermOfServiceStatusHelper.agreeAsOwner();
      activity.finish();
    }
    dialog.dismiss();
  }
}
