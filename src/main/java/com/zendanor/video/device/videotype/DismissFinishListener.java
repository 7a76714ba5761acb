/*
 * Closes the hosting activity whenever the attached dialog is dismissed, and does nothing when the
 * fragment no longer has an activity.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class DismissFinishListener implements DialogInterface.OnDismissListener {
  final WarnRecordFragment fragment;

  DismissFinishListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
