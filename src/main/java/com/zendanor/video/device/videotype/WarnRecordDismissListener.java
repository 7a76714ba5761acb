/*
 * When the dialog is dismissed, finishes the host activity of WarnRecordFragment. It does nothing
 * if getActivity returns null because the fragment is detached.
 */
package com.zendanor.video.device.videotype;

import android.content.DialogInterface;

class WarnRecordDismissListener implements DialogInterface.OnDismissListener {
  final WarnRecordFragment fragment;

  WarnRecordDismissListener(WarnRecordFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    if (fragment.getActivity() != null) {
      fragment.getActivity().finish();
    }
  }
}
