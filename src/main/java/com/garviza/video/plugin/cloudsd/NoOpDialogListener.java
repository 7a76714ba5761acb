/*
 * Android dialog click handler that does nothing for any button index. It holds the fragment but
 * never touches it.
 */
package com.garviza.video.plugin.cloudsd;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
   final SpecialCloudAndSDFragment1 fragment;

   NoOpDialogListener(SpecialCloudAndSDFragment1 fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }
}
