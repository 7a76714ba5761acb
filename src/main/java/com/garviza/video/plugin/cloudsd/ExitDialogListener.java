/*
 * Handles the exit confirmation dialog. OK logs the choice under the CloudAndSdActivity tag and
 * finishes the activity.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.garviza.foundation.logger.Log;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.CommonDialog.ButtonType;
import com.zendanor.video.dialog.CommonDialog.Listener;

class ExitDialogListener implements Listener {
   final SpecialCloudAndSDActivity activity;

   ExitDialogListener(SpecialCloudAndSDActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onButtonClick(CommonDialog dialog, View view, ButtonType buttonType) {
      if (buttonType == ButtonType.OK) {
         Log.d("CloudAndSdActivity", "onBackPressed dialog click ok !");
         this.activity.finish();
      }

      // This runs for every button, so cancelling closes the dialog without finishing the
      // activity.
      dialog.dismiss();
   }
}
