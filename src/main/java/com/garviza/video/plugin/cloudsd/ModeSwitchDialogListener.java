package com.garviza.video.plugin.cloudsd;

import android.view.View;
import android.widget.CompoundButton;

import com.garviza.video.plugin.R;
import com.zendanor.video.constants.DeviceType2;
import com.zendanor.video.dialog.CommonDialog;
import com.zendanor.video.dialog.CommonDialog.ButtonType;
import com.zendanor.video.dialog.CommonDialog.Listener;

/**
 * Answers the dialog that confirms a switch between cloud and disk modes. The id of the button
 * that opened the dialog picks the target, and the compound switch is held so a refusal can undo
 * it. The dialog is dismissed after any button.
 */
class ModeSwitchDialogListener implements Listener {
   final int buttonId;
   final SpecialCloudAndSDActivity activity;
   final CompoundButton switchButton;

   ModeSwitchDialogListener(SpecialCloudAndSDActivity activity, int buttonId, CompoundButton switchButton) {
      this.activity = activity;
      this.buttonId = buttonId;
      this.switchButton = switchButton;
   }

   @Override
   public void onButtonClick(CommonDialog dialog, View view, ButtonType buttonType) {
      if (buttonType == ButtonType.OK) {
         // On OK, the left fragment button selects CLOUD and the right one selects DISK. Any other
         // id switches nothing and only closes the dialog.
         if (this.buttonId == R.id.btn_left_frag) {
            this.activity.switchCloudAndDisk(DeviceType2.CLOUD);
         } else if (this.buttonId == R.id.btn_right_frag) {
            this.activity.switchCloudAndDisk(DeviceType2.DISK);
         }
      } else {
         // Any non-OK button unchecks the switch, so it does not stay checked for a switch that
         // never happened.
         this.switchButton.setChecked(false);
      }

      dialog.dismiss();
   }
}
