/*
 * Handles a button press on an info dialog for SdPlanActivity. Every button closes the dialog, and
 * only the OK button also finishes the activity, so any other button leaves the plan screen open.
 */
package com.zendanor.video.settings.sd_manage.sd_plan;

import android.view.View;

import com.zendanor.video.dialog.VelravikInfoDialog;

class ExitConfirmListener implements VelravikInfoDialog.ButtonListener {

  final SdPlanActivity activity;

  ExitConfirmListener(SdPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onButtonClick(VelravikInfoDialog dialog, View view,
      VelravikInfoDialog.DialogButton button) {
    dialog.dismiss();
    if (button == VelravikInfoDialog.DialogButton.OK) {
      activity.finish();
    }
  }
}
