/*
 * Handles a button press in a common dialog. Only OK calls the fragment's onDialogConfirm. Any
 * other button does nothing more, and the dialog is dismissed in every case.
 */
package com.garviza.video.plugin.cloudsd;

import android.view.View;

import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.CommonDialog.ButtonType;
import com.zendanor.video.dialog.CommonDialog.Listener;

class DialogOkListener implements Listener {
   final SpecialCloudAndSDFragment1 fragment;

   DialogOkListener(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onButtonClick(CommonDialog dialog, View view, ButtonType buttonType) {
      if (buttonType == ButtonType.OK) {
         this.fragment.onDialogConfirm();
      }

      dialog.dismiss();
   }
}
