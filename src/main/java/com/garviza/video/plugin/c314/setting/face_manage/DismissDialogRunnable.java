/*
 * Dismisses the given error dialog when run, so a Handler can close a dialog shown by the face
 * management screen after a delay.
 */
package com.garviza.video.plugin.c314.setting.face_manage;

import com.zendanor.video.dialog.ErrorDialog;

class DismissDialogRunnable implements Runnable {
   final FaceManangeActivity activity;
   final ErrorDialog dialog;

   DismissDialogRunnable(FaceManangeActivity activity, ErrorDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void run() {
      dialog.dismiss();
   }
}
