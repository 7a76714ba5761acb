/*
 * Handles a button press in a common dialog. Only the OK button opens the activity's order detail.
 * The dialog is dismissed after every button, so no choice leaves it open.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.CommonDialog.ButtonType;
import com.zendanor.video.dialog.CommonDialog.Listener;

class CloudOkDialogListener implements Listener {
   final SpecialCloudAndSDActivity activity;

   CloudOkDialogListener(SpecialCloudAndSDActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onButtonClick(CommonDialog dialog, View view, ButtonType buttonType) {
      if (buttonType == ButtonType.OK) {
         this.activity.openOrderDetail();
      }

      dialog.dismiss();
   }
}
