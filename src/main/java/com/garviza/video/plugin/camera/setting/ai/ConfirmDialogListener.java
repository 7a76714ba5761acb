/*
 * Acts on the agreement dialog: OK accepts the agreement via aiProtocol, and any other button
 * finishes SettingAIActivity.
 */
package com.garviza.video.plugin.camera.setting.ai;

import android.view.View;

import com.zendanor.video.agreement.PrivacyAlarmDialog;

class ConfirmDialogListener implements PrivacyAlarmDialog.ClickListener {

  final SettingAIActivity activity;

  ConfirmDialogListener(SettingAIActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClicked(PrivacyAlarmDialog dialog, View view,
      PrivacyAlarmDialog.ButtonType type) {
    if (type == PrivacyAlarmDialog.ButtonType.OK) {
      activity.aiProtocol.acceptAgreement();
    } else {
      activity.finish();
    }
    // Runs on both branches, so the dialog is also dismissed after finish().
    dialog.dismiss();
  }
}
